/*
 * Parse target whose Item fields have no getters, so only reflection can read them; code is an
 * int, unlike BasicModel's String.
 */
package com.alvebex.hongtairecycle.bean;

import java.util.List;

/**
 * 首页分类文章（本地 JSON 解析目标）
 */
public class ClassifyNewsBean {
    private int code;
    private List<Item> data;

    public static class Item {
        private int id;
        private String unique_sn;
        private String g_use_code;
        private String g_pro_code;
        private int g_station_id;
        private String copy_day;
        private String name;
        private int type;
        private String img;
    }
}
