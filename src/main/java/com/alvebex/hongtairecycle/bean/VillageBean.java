/*
 * ChooseAddDialog lists these by company and posts the picked bean whole.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 小区
 */
public class VillageBean {
    private String id;
    private String company;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }
}
