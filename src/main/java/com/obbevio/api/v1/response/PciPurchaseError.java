package com.obbevio.api.v1.response;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.obbevio.api.v1.model.error.TaggedError;

/**
 * A failed card purchase: the server's error, whose code tells the purchase status.
 */
public class PciPurchaseError extends TaggedError {

    public PciPurchaseError(int code, String message, @Nullable JsonElement data) {
        super(code, message, data);
    }

    public int code() {
        return getCode();
    }
}
