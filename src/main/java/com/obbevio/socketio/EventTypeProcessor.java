package com.obbevio.socketio;

import com.obbevio.socketio.data.EventData;

/**
 * Handles the realtime events of one type. The manager starts it when built and stops it with
 * the manager.
 */
public abstract class EventTypeProcessor {

    public final String eventType;

    public EventTypeProcessor(String eventType) {
        this.eventType = eventType;
    }

    public abstract void processEvent(EventData eventData, RealtimeEventProcessor eventProcessor);

    public abstract void start();

    public abstract void stop();
}
