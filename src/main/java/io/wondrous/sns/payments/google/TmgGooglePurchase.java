/*
 * Parses the JSON purchase data from Google Play into public final fields, and keeps the item type
 * and signature as passed in. Absent keys are read with optString and don't fail the parse. Only
 * JSON that can't be parsed throws JSONException.
 */
package io.wondrous.sns.payments.google;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Google Play purchase read from its JSON purchase data, with the signature that came with it.
 */
public class TmgGooglePurchase {

    public final String itemType;

    public final String googleOrderId;

    public final String packageName;

    public final String sku;

    public final String developerPayload;

    public final String token;

    public final String signature;

    public TmgGooglePurchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        this.itemType = itemType;
        this.googleOrderId = json.optString("orderId");
        this.packageName = json.optString("packageName");
        this.sku = json.optString("productId");
        this.developerPayload = json.optString("developerPayload");
        // The token is read from "token" when present, else from "purchaseToken"; for example,
        // data that has only purchaseToken "abc" gives token "abc".
        this.token = json.optString("token", json.optString("purchaseToken"));
        this.signature = signature;
    }
}
