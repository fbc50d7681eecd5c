/*
 * Builds a RealtimeManager from the config and starts its connection off the calling thread. It
 * returns null, and starts nothing, when the endpoint or auth token is null or the user id is null
 * or empty. Only the missing endpoint is reported to the logger.
 */
package com.obbevio.socketio;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.socketio.converter.SocketIoConverter;
import com.obbevio.socketio.logger.SocketIoLogger;

public class RealtimeManagerFactory {

    public final SocketIoConverter converter;
    public final SocketIoLogger logger;
    public final SocketIoConfig config;

    public RealtimeManagerFactory(
        SocketIoConfig config,
        SocketIoConverter converter,
        SocketIoLogger logger) {

        this.config = config;
        this.converter = converter;
        this.logger = logger;
    }

    @Nullable
    public RealtimeManager createManager() {
        String endpoint = config.endpoint();
        if (endpoint == null) {
            logger.logException(new RuntimeException("Unable to detect the real-time push Endpoint for this app."));
            return null;
        }

        String authToken = config.authToken();
        if (authToken == null) {
            return null;
        }

        String userId = config.userId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        // Constructing the manager starts its processors here, on the calling thread; only the
        // socket work below moves to a background thread.
        RealtimeManager realtimeManager = new RealtimeManager(
            config.processors(),
            userId,
            authToken,
            endpoint,
            converter,
            logger);

        // The manager is returned before connect finishes. If connect throws, the manager is
        // stopped, and any later connect calls return without doing anything.
        new Thread(() -> {
            try {
                realtimeManager.connect();
            } catch (RuntimeException re) {
                realtimeManager.stop();
            }
        }).start();

        return realtimeManager;
    }
}
