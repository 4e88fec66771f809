package com.alvebex.hongtairecycle.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration on the default bus, the one the events are posted to.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
