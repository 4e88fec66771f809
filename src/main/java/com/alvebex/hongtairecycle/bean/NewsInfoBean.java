/*
 * Detail of one article: title, editorValue body, img, and create_time as a long, so it can be
 * formatted without parsing.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 新闻详情，create_time 为毫秒时间戳
 */
public class NewsInfoBean {
    private String title;
    private long create_time;
    private String editorValue;
    private String img;

    public String getTitle() {
        return title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getEditorValue() {
        return editorValue;
    }

    public String getImg() {
        return img;
    }
}
