/*
 * One entry with id, title, remark, img and create_time, all text; here create_time is a String,
 * while NewsInfoBean holds it as a long.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 首页新闻 / 分类头条
 */
public class NewsBean {
    private String id;
    private String title;
    private String remark;
    private String img;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg() {
        return img;
    }

    public String getCreate_time() {
        return create_time;
    }
}
