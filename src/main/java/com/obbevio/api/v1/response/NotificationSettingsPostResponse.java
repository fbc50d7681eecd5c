package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * A notification setting as the server holds it after a change.
 */
public class NotificationSettingsPostResponse {
    @SerializedName("key")
    private String mNotificationSettingKey;

    @SerializedName("value")
    private boolean mEnabled;

    public String getNotificationSettingKey() {
        return mNotificationSettingKey;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
