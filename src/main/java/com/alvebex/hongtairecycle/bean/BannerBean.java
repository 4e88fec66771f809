/*
 * One banner slide: an image plus a type, with url and new_id as the targets the two types use;
 * all fields are read-only.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 首页轮播图，type "1" 打开网址，"2" 打开新闻
 */
public class BannerBean {
    private String img;
    private String type;
    private String url;
    private String new_id;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getNew_id() {
        return new_id;
    }
}
