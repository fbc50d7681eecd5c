package com.obbevio.api.v1.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * What the server says of the installed app version. Its string form is the JSON it is read
 * from, so it can be stored and read back.
 */
public class AppVersionInfo {
    @SerializedName("version_name")
    private String mVersionName;

    @SerializedName("upgrade_required_now")
    private boolean mUpgradeRequiredNow;

    @SerializedName("version_deprecated")
    private boolean mVersionDeprecated;

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    public boolean isUpgradeRequiredNow() {
        return mUpgradeRequiredNow;
    }

    public boolean isVersionDeprecated() {
        return mVersionDeprecated;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
