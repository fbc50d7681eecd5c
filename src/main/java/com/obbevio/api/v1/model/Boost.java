package com.obbevio.api.v1.model;

import com.google.gson.annotations.SerializedName;

/**
 * A boost the store offers: how long it lasts, in seconds, and its price in gold. EMPTY stands for
 * no offer, when boosting is disabled.
 */
public class Boost {

    public static final Boost EMPTY = new Boost();

    @SerializedName("id")
    public long id;

    @SerializedName("duration")
    public long duration;

    @SerializedName("goldPrice")
    public int goldPrice;

    public long getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }

    public int getGoldPrice() {
        return goldPrice;
    }
}
