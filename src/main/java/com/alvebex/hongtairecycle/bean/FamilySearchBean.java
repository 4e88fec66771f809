/*
 * One household match: unit_id, village and address place it, and username and mobile name its
 * holder; every field is text, read only through its getter.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 户号搜索结果，unit_id 为户号
 */
public class FamilySearchBean {
    private String unit_id;
    private String village;
    private String address;
    private String username;
    private String mobile;

    public String getUnit_id() {
        return unit_id;
    }

    public String getVillage() {
        return village;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }
}
