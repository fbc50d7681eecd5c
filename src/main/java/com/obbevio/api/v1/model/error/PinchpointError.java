package com.obbevio.api.v1.model.error;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.obbevio.api.v1.model.Pinch;

import java.util.ArrayList;
import java.util.List;

/**
 * A call refused until the user does what its pinches ask. Each pinch is a bit of the error code.
 */
public class PinchpointError extends TaggedError {
    private final List<Pinch> pinches = new ArrayList<>();

    public PinchpointError(int code, String message, @Nullable JsonElement data) {
        super(code, message, data);
        for (Pinch pinch : Pinch.values()) {
            if ((code & pinch.getCode()) != 0) {
                pinches.add(pinch);
            }
        }
    }

    public List<Pinch> getPinches() {
        return pinches;
    }
}
