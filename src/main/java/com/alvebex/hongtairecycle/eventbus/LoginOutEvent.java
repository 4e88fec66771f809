/*
 * Event with no data; its type alone signals a log-out.
 */
package com.alvebex.hongtairecycle.eventbus;

public class LoginOutEvent {

    public LoginOutEvent() {
    }
}
