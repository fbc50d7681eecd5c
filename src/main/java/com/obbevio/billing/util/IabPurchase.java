/*
 * Purchase subclass with static helpers that serialize purchases to JSON: each purchase becomes an
 * object holding its raw purchase JSON as signedData plus its signature, and a list becomes a
 * Gson-serialized array.
 */
package com.obbevio.billing.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONException;

public class IabPurchase extends Purchase {

    public IabPurchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        super(itemType, jsonPurchaseInfo, signature);
    }

    /**
     * A null list returns null and an empty list returns "[]".
     */
    public static String getAsTaggedOrders(List<Purchase> purchases) {
        if (purchases == null) {
            return null;
        }
        JsonArray taggedOrders = new JsonArray();
        for (Purchase purchase : purchases) {
            taggedOrders.add(toTaggedOrderJson(purchase));
        }
        return new Gson().toJson(taggedOrders);
    }

    public static JsonObject toTaggedOrderJson(Purchase purchase) {
        JsonObject taggedOrder = new JsonObject();
        taggedOrder.addProperty("signedData", purchase.mOriginalJson);
        taggedOrder.addProperty("signature", purchase.mSignature);
        return taggedOrder;
    }
}
