package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The user's CCPA choice; null when CCPA does not apply to the user.
 */
public class GetCCPAOptOutResponse {
    @SerializedName("is_opted_out")
    public Boolean isOptedOut;
}
