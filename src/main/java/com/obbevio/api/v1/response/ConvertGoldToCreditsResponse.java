package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The credits that a conversion of gold gave.
 */
public class ConvertGoldToCreditsResponse {

    @SerializedName("credits")
    public long credits;
}
