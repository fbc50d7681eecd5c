package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * A privacy setting as the server holds it after a change.
 */
public class PrivacySettingsPostResponse {
    @SerializedName("key")
    private String mPrivacySettingKey;

    @SerializedName("value")
    private String mPrivacySettingValue;

    public String getPrivacySettingKey() {
        return mPrivacySettingKey;
    }

    public String getPrivacySettingValue() {
        return mPrivacySettingValue;
    }
}
