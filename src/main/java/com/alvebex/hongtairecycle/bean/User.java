/*
 * Profile returned at sign-in and by personal_info; every field is text except card_sorting, an
 * int, and all of them are read-only.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 用户信息（登录与 personal_info 返回）。area 为城市，rdt_quarters 为区县
 */
public class User {
    private String uid;
    /**
     * open_id is kept apart from uid, and both are strings.
     */
    private String open_id;
    private String avatar;
    private String username;
    private String sex;
    private String birthday;
    /**
     * province, area and rdt_quarters form three address levels, in that order from widest to
     * narrowest.
     */
    private String province;
    private String area;
    private String rdt_quarters;
    private String unit_name;
    private String address;
    /**
     * The only numeric field; if left unset it reads as 0, since Java initializes int fields to
     * zero.
     */
    private int card_sorting;
    /**
     * Points balance kept as text, so any arithmetic needs parsing first.
     */
    private String points;
    private String alipay;
    private String user_card;

    public String getUid() {
        return uid;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getArea() {
        return area;
    }

    public String getRdt_quarters() {
        return rdt_quarters;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getAddress() {
        return address;
    }

    public int getCard_sorting() {
        return card_sorting;
    }

    public String getPoints() {
        return points;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getUser_card() {
        return user_card;
    }
}
