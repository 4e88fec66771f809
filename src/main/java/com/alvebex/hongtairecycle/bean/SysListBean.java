/*
 * One message list row with id, title and create_time, all text and read-only.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 系统消息列表项
 */
public class SysListBean {
    private String id;
    private String title;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
