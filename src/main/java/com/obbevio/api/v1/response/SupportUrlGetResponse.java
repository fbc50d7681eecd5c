package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The address of the support page that the contact screen opens.
 */
public class SupportUrlGetResponse {

    @SerializedName("url")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }
}
