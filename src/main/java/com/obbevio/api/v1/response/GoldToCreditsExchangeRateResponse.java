package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * How many credits a number of gold buys, with the user's gold balance at the time.
 */
public class GoldToCreditsExchangeRateResponse {

    @SerializedName("gold")
    public long gold;

    @SerializedName("credits")
    public long credits;

    @SerializedName("gold_balance")
    public long goldBalance;
}
