package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The page where the user cashes out their diamonds.
 */
public class DiamondCashoutUrlResponse {
    @SerializedName("url")
    public String mUrl;

    public String getUrl() {
        return mUrl;
    }
}
