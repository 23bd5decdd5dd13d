/*
 * Carries one incoming chat message over the event bus to open chat screens.
 */
package com.selrezo.ECCC2018.utils;

import com.selrezo.ECCC2018.models.MessageData;

public class DataSetUpdatedEvent {
    public MessageData dataset;

    public DataSetUpdatedEvent(MessageData dataset) {
        this.dataset = dataset;
    }
}
