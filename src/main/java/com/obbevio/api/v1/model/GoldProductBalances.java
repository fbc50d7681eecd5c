package com.obbevio.api.v1.model;

import com.google.gson.annotations.SerializedName;

/**
 * How many of each gold product the user holds.
 */
public class GoldProductBalances {

    @SerializedName("boosts")
    public int boosts;

    public int getBoosts() {
        return boosts;
    }
}
