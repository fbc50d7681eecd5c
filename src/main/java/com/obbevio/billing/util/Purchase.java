/*
 * Keeps one purchase's raw JSON and signature exactly as received. The constructor reads the
 * product id and developer payload out of that JSON once.
 */
package com.obbevio.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as the billing service reports it: the signed purchase JSON and its
 * signature.
 */
public class Purchase {

    public final String mItemType;
    public final String mOriginalJson;
    public final String mSignature;
    public final String mSku;
    public final String mDeveloperPayload;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        // Malformed JSON throws JSONException out of the constructor, so no partly built Purchase
        // exists.
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        // optString answers an empty string for a missing key instead of throwing.
        mSku = json.optString("productId");
        mDeveloperPayload = json.optString("developerPayload");
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
