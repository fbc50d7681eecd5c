package com.obbevio.socketio.config;

import androidx.annotation.Nullable;

import com.obbevio.socketio.EventTypeProcessor;

import java.util.List;

/**
 * What a realtime connection needs from the app: the push server, the signed-in user and the
 * processors of its events.
 */
public interface SocketIoConfig {

    @Nullable
    String endpoint();

    @Nullable
    String authToken();

    @Nullable
    String userId();

    List<EventTypeProcessor> processors();
}
