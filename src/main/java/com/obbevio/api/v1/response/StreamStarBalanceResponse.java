/*
 * Gson-mapped star balance reply read from the JSON key "balance"; an absent key reads as 0.
 */
package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

public class StreamStarBalanceResponse {

    @SerializedName("balance")
    public int mStarBalance;

    public int getStarBalance() {
        return mStarBalance;
    }
}
