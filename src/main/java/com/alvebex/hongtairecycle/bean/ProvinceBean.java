/*
 * Wraps a province name; getPickerViewText and toString both return it, so any display shows the
 * same text.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 省份（注册页的三级选择器数据）
 */
public class ProvinceBean {
    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
