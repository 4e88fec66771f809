/*
 * A notice with a title, an editorValue body and two times of different types: create_time is text
 * to parse as milliseconds, and update_time is already a long.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 物业通知，create_time 为毫秒时间戳文本
 */
public class CompanyNoticeBean {
    private String title;
    private String editorValue;
    private String create_time;
    private long update_time;

    public String getTitle() {
        return title;
    }

    public String getEditorValue() {
        return editorValue;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
