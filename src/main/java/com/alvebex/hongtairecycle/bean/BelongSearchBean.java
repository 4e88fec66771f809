/*
 * Read-only result pairing a first-level category name with its introduction text.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 垃圾分类查询结果
 */
public class BelongSearchBean {
    private String category_one;
    private String category_one_introduct;

    public String getCategory_one() {
        return category_one;
    }

    public String getCategory_one_introduct() {
        return category_one_introduct;
    }
}
