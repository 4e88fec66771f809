package com.alvebex.hongtairecycle.bean;

/**
 * 新闻事件的数据（HomeFragment 只做类型转换）
 */
public class News {
}
