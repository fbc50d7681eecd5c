/*
 * Gson-mapped reply to sending a stream gift that carries the gold balance; an absent field reads
 * as 0.
 */
package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

public class StreamGiftSendResponse {

    @SerializedName("goldBalance")
    public int mGoldBalance;

    public int getGoldBalance() {
        return mGoldBalance;
    }
}
