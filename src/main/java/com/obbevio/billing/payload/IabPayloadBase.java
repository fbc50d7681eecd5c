/*
 * Fields shared by the purchase payloads, named by SerializedName for JSON: order nonce, currency,
 * device id and cash amount.
 */
package com.obbevio.billing.payload;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public abstract class IabPayloadBase {
    @SerializedName("order_nonce")
    public String mNonce;

    @SerializedName("currency")
    public String mCurrency;

    @SerializedName("device_id")
    public String mDeviceId;

    @SerializedName("cash_amount")
    public float mCashAmount;

    public static final String USD = "USD";

    public IabPayloadBase(String orderNonce,
                          String deviceId,
                          float cashAmount,
                          String currency) {
        mNonce = orderNonce;
        // A null or empty currency falls back to USD, so a payload built without one still
        // serializes "USD".
        mCurrency = TextUtils.isEmpty(currency) ? USD : currency;
        mDeviceId = deviceId;
        mCashAmount = cashAmount;
    }
}
