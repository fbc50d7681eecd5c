package com.obbevio.socketio.converter;

import androidx.annotation.Nullable;

/**
 * Decodes the JSON text of a realtime message.
 */
public interface SocketIoConverter {

    @Nullable
    <T> T fromJson(String json, Class<T> type);
}
