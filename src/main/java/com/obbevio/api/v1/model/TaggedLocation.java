package com.obbevio.api.v1.model;

import com.google.gson.annotations.SerializedName;

/**
 * A place as the API resolves it: its country code, city and zip code.
 */
public class TaggedLocation {
    @SerializedName("country_code")
    private String mCountryCode;

    @SerializedName("city")
    private String mCity;

    @SerializedName("zip")
    private String mZip;

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCity() {
        return mCity;
    }

    public String getZip() {
        return mZip;
    }
}
