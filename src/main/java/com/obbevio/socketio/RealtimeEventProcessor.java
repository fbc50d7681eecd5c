package com.obbevio.socketio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The processors of one manager, by the event type they handle, and the user they serve.
 */
public class RealtimeEventProcessor {

    public final Map<String, EventTypeProcessor> processors = new HashMap<>();
    public final String primaryUserId;

    public RealtimeEventProcessor(List<EventTypeProcessor> processors, String primaryUserId) {
        for (EventTypeProcessor processor : processors) {
            this.processors.put(processor.eventType, processor);
        }
        this.primaryUserId = primaryUserId;
    }
}
