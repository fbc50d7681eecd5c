// Stand-in for the Play Billing Library (com.android.billingclient:billing 6.x, not served on Maven
// Central; no store can be had).
// The client answers unpaid: billing is unavailable, nothing is owned and nothing can be bought.
// Only a test may set the answer of setup otherwise, through setSetupResponseCodeForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

/**
 * Every call answers at once on the calling thread, and nothing can be bought. The Play library
 * instead connects to a service and answers later.
 */
public class BillingClient {
    private static int setupResponseCode = BillingResponseCode.BILLING_UNAVAILABLE;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the response code that startConnection reports. */
    public static void setSetupResponseCodeForTest(int responseCode) {
        setupResponseCode = responseCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int responseCode, String message) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(message).build();
    }

    private BillingResult unavailable() {
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // A set code, unavailable by default, stands in for connecting to the store.
        ready = setupResponseCode == BillingResponseCode.OK;
        listener.onBillingSetupFinished(result(setupResponseCode, ready ? "" : "Billing service unavailable on device."));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown. When ready, the item is always unavailable, and the
        // purchases listener is told so too.
        BillingResult result = ready ? result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.") : unavailable();
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(ready ? result(BillingResponseCode.OK, "") : unavailable(),
                Collections.<ProductDetails>emptyList());
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(ready ? result(BillingResponseCode.OK, "") : unavailable(),
                Collections.<Purchase>emptyList());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(ready ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : unavailable());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(ready ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : unavailable(),
                params.getPurchaseToken());
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here, while the Play library's build throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
