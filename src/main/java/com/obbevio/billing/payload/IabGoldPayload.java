/*
 * Purchase payload for a gold order: the base order fields plus gold_amount; toString returns the
 * Gson JSON of all of them under their SerializedName keys.
 */
package com.obbevio.billing.payload;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class IabGoldPayload extends IabPayloadBase {

    @SerializedName("gold_amount")
    public long mGoldAmount;

    public IabGoldPayload(String orderNonce, String deviceId, float cashAmount, long goldAmount, String currency) {
        super(orderNonce, deviceId, cashAmount, currency);
        mGoldAmount = goldAmount;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
