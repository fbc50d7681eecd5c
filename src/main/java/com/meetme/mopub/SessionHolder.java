package com.meetme.mopub;

import java.net.URLEncoder;

import app.realtime.RealtimeConnection;
import app.realtime.ReconnectParams;

/**
 * The realtime connection a socket client works for; builds the query its socket connects with
 * from the connection's current parameters.
 */
public final class SessionHolder {
    public final Object connection;

    public SessionHolder(RealtimeConnection connection) {
        this.connection = connection;
    }

    /**
     * The connect query: user, token, next event id, connect time, the listened and subscribed
     * event types and the session, each URL-encoded, in that order.
     */
    public String buildQuery() {
        ReconnectParams params = ((RealtimeConnection) connection).connectParams;
        String[][] pairs = {
            {"X-T-Uid", params.userId},
            {"st", params.authToken},
            {"nid", Long.toString(params.lastEventId)},
            {"ci", Long.toString(params.timeoutMillis)},
            {"L", params.listenedEvents},
            {"et", params.subscribedEvents},
            {"se", params.sessionId},
        };
        StringBuilder builder = new StringBuilder();
        for (String[] pair : pairs) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(pair[0]).append('=').append(URLEncoder.encode(String.valueOf(pair[1])));
        }
        return builder.toString();
    }
}
