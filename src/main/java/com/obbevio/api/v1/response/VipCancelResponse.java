package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The outcome of a VIP cancellation: done, or a page the user must visit to finish it.
 */
public class VipCancelResponse {
    public enum Status {
        @SerializedName("ok")
        OK,
        @SerializedName("redirect")
        REDIRECT
    }

    @SerializedName("status")
    private Status mStatus;

    @SerializedName("url")
    private String mUrl;

    public Status getStatus() {
        return mStatus;
    }

    public String getUrl() {
        return mUrl;
    }
}
