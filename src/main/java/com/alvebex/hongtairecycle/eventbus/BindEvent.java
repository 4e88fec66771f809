/*
 * Carries the selected FamilySearchBean as an event-bus payload.
 */
package com.alvebex.hongtairecycle.eventbus;

import com.alvebex.hongtairecycle.bean.FamilySearchBean;

public class BindEvent {
    public BindEvent(FamilySearchBean bean) {
        this.bean = bean;
    }

    public FamilySearchBean bean;
}
