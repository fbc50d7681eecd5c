/*
 * Callbacks a socket transport makes on its manager: the query string to connect with, each parsed
 * payload or client update with its raw text, and reconnects.
 */
package com.obbevio.socketio;

import com.obbevio.socketio.data.RealtimeClientUpdate;
import com.obbevio.socketio.data.RealtimePayload;

/**
 * What SocketTransport asks of its manager.
 */
public interface TransportCommunicationInterface {

    String buildQueryString();

    void onPayload(RealtimePayload realtime, String message);

    void onClientUpdate(RealtimeClientUpdate clientUpdate, String message);

    void onReconnect();
}
