package com.obbevio.socketio;

import androidx.annotation.Nullable;

import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.socketio.logger.SocketIoLogger;

/**
 * Builds the realtime manager factory from the app's config and, optionally, its logger.
 */
public interface SocketIoComponent {

    RealtimeManagerFactory realtimeManagerFactory();

    interface Builder {
        Builder config(SocketIoConfig config);

        Builder logger(@Nullable SocketIoLogger logger);

        SocketIoComponent build();
    }
}
