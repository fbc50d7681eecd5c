package com.obbevio.api.v1.model.error;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

/**
 * A failed API call: the server's (or HTTP) error code, its message, and any data the server sent
 * with the error.
 */
public class TaggedError extends RuntimeException {
    private final int code;
    @Nullable
    private final JsonElement data;

    public TaggedError(int code, String message, @Nullable JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public JsonElement getData() {
        return data;
    }
}
