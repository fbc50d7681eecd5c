/*
 * Offers the in-app billing calls but answers each with a failed result carrying response code 3,
 * and binds no service. Listener calls report that result synchronously, on the caller's thread
 * and before they return. queryInventory and consume throw it inside an IabException. mSetupDone
 * and mDisposed are set only by dispose.
 */
package com.obbevio.billing.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.IInterface;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for the connection to the store's in-app billing service, which this host does not
 * have: setup and every purchase, consume and inventory call answer "billing unavailable", so
 * nothing is ever bought or owned.
 */
public class IabHelper {

    /**
     * The store's response code for "billing unavailable".
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public final Context mContext;

    public final String mSignatureBase64;

    public boolean mSetupDone;

    public boolean mDisposed;

    /**
     * The bound billing service; stays null as no store is bound.
     */
    public IInterface mService;

    public ServiceConnection mServiceConn;

    public IabHelper(Context context, String base64PublicKey) {
        // Keeping the application context means the helper holds no activity.
        mContext = context.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // A null listener gets no answer, and the call still returns without error.
        if (listener != null) {
            listener.onIabSetupFinished(unavailable());
        }
    }

    /**
     * Answers false whether or not setup has run.
     */
    public boolean subscriptionsSupported() {
        return false;
    }

    public void launchPurchaseFlow(IabPurchaser purchaser, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        if (listener != null) {
            // The purchase passed along is null, next to the failed result.
            listener.onIabPurchaseFinished(unavailable(), null);
        }
    }

    public void launchSubscriptionPurchaseFlow(IabPurchaser purchaser, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        // Subscription purchases take the same path, so they fail in the same way.
        launchPurchaseFlow(purchaser, sku, requestCode, listener, extraData);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // false tells the caller that this helper did not consume the activity result.
        return false;
    }

    public Inventory queryInventory(boolean querySkuDetails, @Nullable List<String> moreItemSkus,
            @Nullable List<String> moreSubsSkus) throws IabException {
        // Throws on every call, whatever SKUs are asked for, so no Inventory is ever built here.
        throw new IabException(unavailable());
    }

    public void consume(Purchase purchase) throws IabException {
        throw new IabException(unavailable());
    }

    public void dispose() throws IabAsyncInProgressException {
        // Only the two flags change here.
        mSetupDone = false;
        mDisposed = true;
    }

    private static IabResult unavailable() {
        // Code 3 is not the OK code 0, so the result's isSuccess is false and isFailure is true.
        return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        /**
         * purchase is null whenever result is a failure, as launchPurchaseFlow shows.
         */
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * Starts the store's purchase screen for a result.
     */
    public interface IabPurchaser {
        void startIabPurchase(IntentSender pendingIntent, int requestCode, @Nullable Intent fillInIntent,
                int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException;
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
