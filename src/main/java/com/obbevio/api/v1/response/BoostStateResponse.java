package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the user's profile is boosted, and when the boost runs out.
 */
public class BoostStateResponse {

    @SerializedName("isBoosted")
    public boolean mIsBoosted;

    /**
     * The seconds left until the boost expires; the app keeps it as boost_expiring_in_sec.
     */
    @SerializedName("expiringInSec")
    public long mExpiringDate;

    public boolean isBoosted() {
        return mIsBoosted;
    }

    public long getExpiringDate() {
        return mExpiringDate;
    }
}
