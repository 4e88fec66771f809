/*
 * Generic answer envelope; BaseSubscriber compares getCode with "200" and sends other answers,
 * with getMessage, to onResultError.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 服务器统一返回格式：code 为 "200" 表示成功，否则 message 为提示信息
 */
public class BasicModel<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
