package com.alvebex.hongtairecycle.eventbus;

/**
 * A coded event with an optional payload, received by BaseLazyFragment.receiveEvent.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
