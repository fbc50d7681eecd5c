/*
 * Pages through purchase bundles supplied by the listener to find the latest purchase of a
 * product, and reads a response code from a bundle. findPurchase calls getPreviousInAppPurchases
 * repeatedly, passing back each page's continuation token. It ends with exactly one callback:
 * onPurchaseComplete with the matching data and signature, or onPurchaseStoreError when a page is
 * null or no page matches. onPurchaseCanceled is never called here.
 */
package com.meetme.util.android;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class InAppBillings {

    public interface InAppBillingListener {

        @Nullable
        Bundle getPreviousInAppPurchases(String billingVersion, @Nullable String continuationToken);

        void onPurchaseComplete(@Nullable String purchaseData, @Nullable String signature);

        void onPurchaseStoreError();

        void onPurchaseCanceled();

    }

    /**
     * Given a list of purchase objects from the android billing API; find the item with a matching
     * product ID and call the callback with the resulting data.
     */
    public static void findPurchase(@NonNull String productId, @NonNull String billingVersion, @NonNull InAppBillingListener callback) {
        // A null token asks for the first page. The loop keeps going while the returned token is
        // not empty.
        String token = null;
        do {
            final Bundle purchases = callback.getPreviousInAppPurchases(billingVersion, token);
            if (purchases == null) {
                callback.onPurchaseStoreError();
                return;
            }
            token = purchases.getString("INAPP_CONTINUATION_TOKEN");
            final ArrayList<String> skus = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            final ArrayList<String> purchaseDatas = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            final ArrayList<String> signatures = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // All three lists must exist and be the same length, so that index i pairs a SKU with
            // its data and signature. An invalid page is skipped, but paging goes on.
            final boolean isValidResponse = (skus != null && purchaseDatas != null && signatures != null) &&
                    (skus.size() == purchaseDatas.size() && skus.size() == signatures.size());
            if (isValidResponse) {
                // find latest purchase matching the productID
                for (int i = skus.size() - 1; i >= 0; i--) {
                    // Because the loop walks backward, the last match in a page wins. For example,
                    // with matches at indexes 1 and 3, index 3 is reported.
                    final String sku = skus.get(i);
                    if (productId.equals(sku)) {
                        callback.onPurchaseComplete(purchaseDatas.get(i), signatures.get(i));
                        return;
                    }
                }
            }
        } while (!TextUtils.isEmpty(token));
        // Reached only when paging ends without any match.
        callback.onPurchaseStoreError();
    }

    public static int getResponseCode(@NonNull Bundle bundle) {
        /*
         * The response code may be stored as an Integer or a Long.
         */
        Object code = bundle.get("RESPONSE_CODE");
        // A missing code is read as 0.
        if (code == null) {
            return 0;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            // A Long is narrowed to an int, which keeps only its low 32 bits.
            return (int) ((Long) code).longValue();
        } else {
            // Any other stored type makes this method throw.
            throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
        }
    }
}
