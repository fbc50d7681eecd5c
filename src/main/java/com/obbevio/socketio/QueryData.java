package com.obbevio.socketio;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * The query of one connection: who connects, with which token and connection id, since when,
 * from which event id on, and the event types it listens to.
 */
public class QueryData {

    /**
     * The event types of the app's processors, as a JSON array.
     */
    public static final String EVENT_TYPES =
        new JSONArray(Arrays.asList("message_push", "message_user_state")).toString();

    public final String userId;
    public final String stParam;
    /**
     * 0 until a payload names the next event id.
     */
    public long nextEventId;
    public final long ciParam;
    public final String lParam;
    public final String etParam;
    public final String seParam;

    public QueryData(String userId, String authToken, String connectionId, long connectedAtMillis) {
        this.userId = userId;
        this.stParam = authToken;
        this.nextEventId = 0;
        this.ciParam = connectedAtMillis;
        this.lParam = EVENT_TYPES;
        this.etParam = EVENT_TYPES;
        this.seParam = connectionId;
    }
}
