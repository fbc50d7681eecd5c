package com.obbevio.socketio.logger;

/**
 * Reports the realtime connection's failures.
 */
public interface SocketIoLogger {

    void logException(Throwable throwable);
}
