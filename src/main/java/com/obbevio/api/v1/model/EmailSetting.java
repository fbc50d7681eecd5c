package com.obbevio.api.v1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the emails of one category are blocked.
 */
public class EmailSetting {
    @SerializedName("key")
    private String mKey;

    @SerializedName("blocked")
    private boolean mBlocked;

    public String getKey() {
        return mKey;
    }

    public boolean isBlocked() {
        return mBlocked;
    }
}
