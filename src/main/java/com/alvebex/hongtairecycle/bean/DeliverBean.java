/*
 * Read-only pair of category name and weight, with the weight kept as text.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 投递详情：分类名称与重量（克）
 */
public class DeliverBean {
    private String name;
    private String count;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
