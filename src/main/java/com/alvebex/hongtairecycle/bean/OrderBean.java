/*
 * One order with title, address, order_time and yuyue_time, all text passed on as received; the
 * class holds no logic.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 上门回收订单
 */
public class OrderBean {
    private String title;
    private String order_time;
    private String yuyue_time;
    private String address;

    public String getTitle() {
        return title;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getYuyue_time() {
        return yuyue_time;
    }

    public String getAddress() {
        return address;
    }
}
