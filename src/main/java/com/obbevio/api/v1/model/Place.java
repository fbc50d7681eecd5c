package com.obbevio.api.v1.model;

import com.google.gson.annotations.SerializedName;

/**
 * A place that place autocomplete suggests: its city, its full name and its coordinates (0 when
 * not known).
 */
public class Place {
    @SerializedName("city")
    private String mCity;

    @SerializedName("full_name")
    private String mFullName;

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    public String getCity() {
        return mCity;
    }

    public String getFullName() {
        return mFullName;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
