/*
 * Wraps one Socket.IO client socket. It keeps the connection options, the endpoint URL and a
 * listener for each socket event. It decodes incoming "message" and "client_update" strings with
 * the converter and hands the results to the communication callbacks. The owner creates the socket
 * and attaches these listeners; detachListeners removes them and closes the socket, and a
 * server-initiated disconnect asks the owner to reconnect.
 */
package com.obbevio.socketio;

import android.util.Log;

import com.obbevio.socketio.converter.SocketIoConverter;
import com.obbevio.socketio.data.RealtimeClientUpdate;
import com.obbevio.socketio.data.RealtimePayload;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class SocketTransport {
    public final SocketIoConverter converter;
    public final TransportCommunicationInterface communication;
    public final String url;
    /**
     * Null until the owner creates a socket, and null again after detachListeners.
     */
    public Socket socket;
    public IO.Options options;

    public Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };

    public Emitter.Listener reconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };

    public Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Only a disconnect initiated by the server triggers a manual reconnect, because
            // Socket.IO does not reconnect by itself after that reason. Other reasons are left to
            // the client's built-in reconnection.
            if (args.length == 1 && "io server disconnect".equals(args[0].toString())) {
                onServerDisconnect();
            }
        }
    };

    public Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };

    public Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String error = "error " + args[0].toString();
            Log.e("SocketTransport", error);
        }
    };

    public Emitter.Listener messageListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Non-string payloads are logged and ignored.
            if (!(args[0] instanceof String)) {
                Log.e("SocketTransport", "Unexpected non-string args");
                return;
            }
            String message = (String) args[0];

            // Decode and dispatch errors are caught and logged so they do not escape into the
            // socket's event callback.
            try {
                handleMessage(message);
            } catch (Exception e) {
                String error = "Trying to JSON decode a socket.io payload caused an exception: " + e.toString();
                Log.e("SocketTransport", error);
            }
        }
    };

    public Emitter.Listener clientUpdateListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (!(args[0] instanceof String)) {
                Log.e("SocketTransport", "Unexpected non-string argument passed by server");
                return;
            }
            String message = (String) args[0];

            try {
                handleClientUpdate(message);
            } catch (Exception e) {
                String error = "Trying to decode caused an exception: " + e.toString();
                Log.e("SocketTransport", error);
            }
        }
    };

    public SocketTransport(TransportCommunicationInterface communication, String url, SocketIoConverter converter) {
        this.communication = communication;
        this.converter = converter;

        this.socket = null;

        this.options = new IO.Options();
        // WebSocket is tried first, with long-polling as the fallback.
        options.transports = new String[] {"websocket", "polling"};
        options.reconnection = true;
        // forceNew gives each socket its own manager instead of sharing one for the same URL.
        options.forceNew = true;
        // Reconnect delays back off from 1 s up to a 5 s cap, with attempts limited only by
        // Integer.MAX_VALUE.
        options.reconnectionDelay = 1000;
        options.reconnectionDelayMax = 5000;
        options.reconnectionAttempts = Integer.MAX_VALUE;

        this.url = url;
    }

    public final void handleClientUpdate(String message) {
        RealtimeClientUpdate update = converter.fromJson(message, RealtimeClientUpdate.class);
        // A null decode result is dropped silently.
        if (update != null) {
            communication.onClientUpdate(update, message);
        }
    }

    public final void handleMessage(String message) {
        RealtimePayload realtime = converter.fromJson(message, RealtimePayload.class);
        if (realtime != null) {
            communication.onPayload(realtime, message);
        }
    }

    public final void detachListeners() {
        if (socket == null) {
            return;
        }

        // Removes exactly the seven listeners the owner attaches, then closes and clears the
        // socket; with no socket, the method does nothing.
        socket.off("connect_error", connectErrorListener);
        socket.off("connect_timeout", connectTimeoutListener);
        socket.off("disconnect", disconnectListener);
        socket.off("connect", connectListener);
        socket.off("reconnect", reconnectListener);
        socket.off("message", messageListener);
        socket.off("client_update", clientUpdateListener);
        socket.close();
        socket = null;
    }

    public final void onServerDisconnect() {
        // Try to reconnect right away
        communication.onReconnect();
    }
}
