package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer whether the user may buy a product: the user must be valid and must not
 * have exceeded the purchase limit.
 */
public class CanPurchaseProductResponse {
    @SerializedName("valid_user")
    private boolean mValidUser;

    @SerializedName("exceeded_limit")
    private boolean mExceededLimit;

    public boolean isValidUser() {
        return mValidUser;
    }

    public boolean hasExceededLimit() {
        return mExceededLimit;
    }
}
