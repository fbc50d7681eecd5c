package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's result code for a device token registration.
 */
public class DeviceTokenResponse {

    @SerializedName("code")
    public int mCode;

    public int getCode() {
        return mCode;
    }
}
