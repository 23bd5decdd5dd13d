package com.selrezo.ECCC2018.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The one EventBus shared by the chat screens and the messaging service.
 */
public class BusHolder {

    public static EventBus getInstnace() {
        return EventBus.getDefault();
    }
}
