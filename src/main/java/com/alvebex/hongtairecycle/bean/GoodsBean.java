/*
 * A shop item with id, name, price in points, image, description and shop name; every field is
 * text exposed only by a getter, so a caller must parse any number.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 积分商城商品
 */
public class GoodsBean {
    private String id;
    private String trade_name;
    private String integral;
    private String td_image;
    private String td_description;
    private String shop_name;

    public String getId() {
        return id;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTd_image() {
        return td_image;
    }

    public String getTd_description() {
        return td_description;
    }

    public String getShop_name() {
        return shop_name;
    }
}
