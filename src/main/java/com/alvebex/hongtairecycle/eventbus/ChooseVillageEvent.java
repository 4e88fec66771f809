/*
 * Event-bus payload holding the VillageBean the user chose.
 */
package com.alvebex.hongtairecycle.eventbus;

import com.alvebex.hongtairecycle.bean.VillageBean;

public class ChooseVillageEvent {
    public ChooseVillageEvent(VillageBean bean) {
        this.villageBean = bean;
    }

    public VillageBean villageBean;
}
