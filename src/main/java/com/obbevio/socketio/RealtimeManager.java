/*
 * Holds one Socket.IO connection for the signed-in user and feeds its payloads to per-event-type
 * processors. The constructor starts every processor and builds a SocketTransport whose callbacks
 * come back to the inner TransportCommunicationImplementation. connect builds fresh query data and
 * opens a new socket. Each payload advances the next event id, skips events at or below the known
 * id, and routes the rest by type. Auth errors or repeated failures call stop, which stops the
 * processors and tears the socket down for good.
 */
package com.obbevio.socketio;

import android.util.Log;

import androidx.core.util.Pair;

import com.meetme.util.Objects;
import com.obbevio.socketio.converter.SocketIoConverter;
import com.obbevio.socketio.data.Event;
import com.obbevio.socketio.data.RealtimeClientUpdate;
import com.obbevio.socketio.data.RealtimePayload;
import com.obbevio.socketio.data.RealtimePayloadInner;
import com.obbevio.socketio.logger.SocketIoLogger;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * - Connect/Disconnect Socket.IO
 * - Dispatch to processors
 */
public class RealtimeManager {

    public final SocketTransport transport;
    public final RealtimeEventProcessor eventProcessor;
    public final SocketIoLogger logger;

    /**
     * Once true, connect returns early, so a stopped manager cannot reconnect.
     */
    public boolean stopped = false;
    /**
     * Counts consecutive failed payloads; every successful payload resets it to zero.
     */
    public int failureCount = 0;
    public String primaryUserId;
    public String authToken;

    /**
     * Created by connect and read by buildQueryString and the payload handlers, so connect must
     * run before any of them.
     */
    public QueryData queryData;

    public RealtimeManager(List<EventTypeProcessor> processors, String primaryUserId,
        String authToken, String endpoint, SocketIoConverter converter, SocketIoLogger logger) {

        Objects.requireNonNull(primaryUserId, "primaryUserId is null/empty");
        this.primaryUserId = primaryUserId;
        this.authToken = authToken;
        this.logger = logger;

        this.transport = new SocketTransport(
            new TransportCommunicationImplementation(),
            endpoint,
            converter);
        // The event processor holds the processors keyed by event type, together with the primary
        // user id they check against.
        this.eventProcessor = new RealtimeEventProcessor(processors, primaryUserId);

        for (EventTypeProcessor processor : this.eventProcessor.processors.values()) {
            processor.start();
        }
    }

    public void stop() {
        for (EventTypeProcessor processor : this.eventProcessor.processors.values()) {
            processor.stop();
        }
        stopped = true;
        this.transport.detachListeners();
        // The options are cleared as well, which is why connect checks stopped before touching
        // them.
        this.transport.socket = null;
        this.transport.options = null;
    }

    /**
     * @throws RuntimeException The call failed
     */
    public void connect() throws RuntimeException {
        if (stopped) {
            // This instance should not be used.
            return;
        }

        // A random 32-character lowercase hex id, new for every connect call, including
        // reconnects.
        String connectionId = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");

        this.queryData = new QueryData(
            primaryUserId,
            authToken,
            connectionId,
            System.currentTimeMillis());

        SocketTransport transport = this.transport;
        // The query is set before the socket is created because Socket.IO reads it from the
        // options it is given.
        transport.options.query = transport.communication.buildQueryString();
        // Closes and clears any previous socket, so the null check below always passes and each
        // connect opens a new socket.
        transport.detachListeners();
        if (transport.socket == null) {
            transport.communication.buildQueryString();
            String uri = transport.url;

            Socket socket;
            try {
                socket = IO.socket(uri, transport.options);
            } catch (URISyntaxException e) {
                String debug = "Invalid uri : " + uri;
                // A malformed endpoint is rethrown unchecked. The factory's connect thread stops
                // the manager when this happens, and onReconnect logs it.
                throw new RuntimeException(debug, e);
            }
            transport.socket = socket;
            socket.open();

            // These are the same listeners that detachListeners removes on the next connect or on
            // stop.
            transport.socket.on("connect_error", transport.connectErrorListener);
            transport.socket.on("connect_timeout", transport.connectTimeoutListener);
            transport.socket.on("disconnect", transport.disconnectListener);
            transport.socket.on("connect", transport.connectListener);
            transport.socket.on("reconnect", transport.reconnectListener);
            // Incoming payload
            transport.socket.on("message", transport.messageListener);
            // Client update
            transport.socket.on("client_update", transport.clientUpdateListener);
        }
    }

    private class TransportCommunicationImplementation implements TransportCommunicationInterface {

        @Override
        public String buildQueryString() {
            // The parameter order is fixed. Values are turned into strings with String.valueOf, so
            // a null value is sent as the text "null".
            List<Pair<String, Object>> params = Arrays.asList(
                new Pair<>("X-T-Uid", queryData.userId),
                new Pair<>("st", queryData.stParam),
                new Pair<>("nid", Long.toString(queryData.nextEventId)),
                new Pair<>("ci", Long.toString(queryData.ciParam)),
                new Pair<>("L", queryData.lParam),
                new Pair<>("et", queryData.etParam),
                new Pair<>("se", queryData.seParam));

            StringBuilder builder = new StringBuilder();
            for (Pair<String, Object> param : params) {
                builder.append(param.first);
                builder.append("=");
                // Values are form-encoded, so "a b" becomes "a+b"; keys are appended as they are.
                builder.append(URLEncoder.encode(String.valueOf(param.second)));
                builder.append("&");
            }
            // Drop the trailing separator
            if (builder.length() > 0) {
                // Each pair ends with "&", so removing the last character gives "k1=v1&k2=v2".
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }

        @Override
        public void onPayload(RealtimePayload realtime, String message) {
            RealtimePayloadInner data = realtime.data();

            // A success resets the failure count even when the data turns out to be null.
            if (realtime.success()) {
                // Normal. Process the events inside of this data bundle
                failureCount = 0;

                if (data == null) {
                    Log.e("RealtimeManager", "unexpected null data");
                    return;
                }

                // Captured before any update, so the filter below uses the id known when the
                // payload arrived. For example, with known id 10, payload next id 15 and events 9,
                // 11 and 14: event 9 is skipped, 11 and 14 are dispatched, and the query's nid
                // becomes 15.
                long knownEventId = queryData.nextEventId;
                // Consider updating the event id
                long nextEventId = data.nextEventId();
                // Zero or negative ids, and ids not above the known one, leave the state
                // unchanged.
                if (nextEventId > 0) {
                    if (nextEventId > knownEventId) {
                        // New nextEventId was included: update queryData, and
                        // refresh the Socket.io URL.
                        queryData.nextEventId = nextEventId;
                        if (transport.socket != null) {
                            // The socket's manager opens each reconnection with these options, so
                            // the new query takes effect on the next reconnection.
                            transport.options.query = transport.communication.buildQueryString();
                        }
                    }
                    data.nextEventId();
                }

                // Dispatch all the events to the event processor
                // - Only if they are newer than the known event id
                for (Event event : data.eventsData()) {
                    // Events at or below the known id are treated as duplicates and are not
                    // dispatched.
                    if (event.eventId() <= knownEventId) {
                        String.format("Got duplicate event of type %s : %d <= %d", event.eventType(),
                            Long.valueOf(event.eventId()), Long.valueOf(knownEventId));
                    } else {
                        String eventType = event.eventType();
                        event.eventType();
                        EventTypeProcessor processor = eventProcessor.processors.get(eventType);
                        if (processor == null) {
                            // An unknown event type is logged and skipped, and the rest of this
                            // payload is still handled.
                            Log.e("RealtimeManager", "No processor for " + eventType);
                            continue;
                        }
                        processor.processEvent(event.eventData(), eventProcessor);
                    }
                }

            } else {
                // Determine if we need to disable realtime
                if (data != null && ("invalid_auth_token".equals(data.authError())
                    || "query".equals(data.authError()))) {

                    // An "invalid_auth_token" or "query" auth error stops the manager on its first
                    // occurrence; other failures only count toward the limit below.
                    stop();
                } else {
                    // The pre-increment makes the sixth consecutive failure the one that stops:
                    // counts 1 to 5 keep running and 6 stops.
                    if (++failureCount > 5) {
                        // If we've failed enough times, disable realtime
                        stop();
                    }
                }

                if (data != null) {
                    String error = data.message();
                }
            }
        }

        @Override
        public void onClientUpdate(RealtimeClientUpdate clientUpdate, String message) {
            Long newNextId = clientUpdate.newNextEventId();
            if (newNextId != null) {
                // Only queryData changes here; options.query keeps its previous value until it is
                // rebuilt.
                queryData.nextEventId = newNextId;
                String explanation = "Reset nextEventId to " + newNextId + " and updated query";
            }
        }

        @Override
        public void onReconnect() {
            // Called from the transport after a server-initiated disconnect. A failure here is
            // logged rather than thrown into the socket's event callback.
            try {
                connect();
            } catch (RuntimeException e) {
                logger.logException(e);
            }
        }
    }
}
