package com.obbevio.meetme.game.buttons.superlike;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped super like pack, read from the JSON keys "amount" and "price": how many super likes
 * the pack holds and what it costs in gold.
 */
public class SuperLikeAmountGson {
    @SerializedName("amount")
    public int mAmount;

    @SerializedName("price")
    public int mPrice;

    public SuperLikeAmountGson(int amount, int price) {
        mAmount = amount;
        mPrice = price;
    }
}
