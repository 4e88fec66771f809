/*
 * One ranking row with id, username and points; points is a String, so numeric use needs parsing.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 积分排名
 */
public class JfpmBean {
    private String id;
    private String username;
    private String points;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPoints() {
        return points;
    }
}
