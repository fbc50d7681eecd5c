/*
 * VIP purchase payload carrying only the base order fields; toString gives their Gson JSON, with
 * currency defaulting to USD in the base constructor.
 */
package com.obbevio.billing.payload;

import com.google.gson.Gson;

public class IabVipPayload extends IabPayloadBase {

    public IabVipPayload(String orderNonce, String deviceId, float cashAmount, String currency) {
        super(orderNonce, deviceId, cashAmount, currency);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
