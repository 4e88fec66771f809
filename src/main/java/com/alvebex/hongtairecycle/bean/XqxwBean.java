/*
 * Read-only data holder whose four private fields have getters but no setters or constructor, so
 * they can only be set through reflection.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 小区新闻
 */
public class XqxwBean {
    private String title;
    private String img;
    private String editorValue;
    private long update_time;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getEditorValue() {
        return editorValue;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
