/*
 * Purchase payload for a credits order: the base order fields plus credits_amount, turned into
 * JSON by toString through Gson using the SerializedName keys.
 */
package com.obbevio.billing.payload;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class IabCreditsPayload extends IabPayloadBase {

    @SerializedName("credits_amount")
    public long mCreditsAmount;

    public IabCreditsPayload(String orderNonce,
                             String deviceId,
                             float cashAmount,
                             long creditsAmount,
                             String currency) {
        super(orderNonce, deviceId, cashAmount, currency);
        mCreditsAmount = creditsAmount;
    }


    /**
     * Builds a new Gson on each call; the JSON also holds inherited fields such as order_nonce and
     * currency.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
