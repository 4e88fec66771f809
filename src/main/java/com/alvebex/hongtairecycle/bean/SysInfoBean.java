/*
 * One message detail with title, create_time kept as text, and editorValue holding its body; every
 * field is read-only.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 系统消息 / 头条详情
 */
public class SysInfoBean {
    private String title;
    private String create_time;
    private String editorValue;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEditorValue() {
        return editorValue;
    }
}
