/*
 * Sells currency products and VIP subscriptions through an IabHelper. buyProduct and subscribeVip
 * build a payload, store its string as the expected developer payload, keep the caller's
 * PurchaseFinishedListener and launch the flow, running helper setup first when it is not ready.
 * The host must pass activity results to handleActivityResult so the helper can reach the listener
 * built by createPurchaseFinishedListener. That listener maps failures to Failure values, or hands
 * the purchase to the billing service's finishPurchase, whose reply reaches the stored listener
 * through onPurchaseFailure or onPurchaseSuccess. Inventory queries and consume are worker-thread
 * calls, and destroy disposes the helper.
 */
package com.obbevio.billing.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.response.IabPurchaseResponse;
import com.obbevio.billing.payload.IabCreditsPayload;
import com.obbevio.billing.payload.IabGoldPayload;
import com.obbevio.billing.payload.IabPayloadBase;
import com.obbevio.billing.payload.IabVipPayload;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.util.TaggedUtility;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

public class IabManager {

    public static final String TAG = "IabManager";

    public static final int PURCHASE_REQUEST_CODE = 233;

    public static final int SUBSCRIBE_REQUEST_CODE = 234;

    /**
     * Turns price micros into a unit price, so 4990000 micros becomes 4.99.
     */
    public static final float MICROS_DIVISOR = 1000000f;

    /**
     * Reported to listeners when setup fails in buyProduct, and as the error code of
     * Failure.UNKNOWN_ERROR.
     */
    public static final int BILLING_UNKNOWN_ERROR = 1801;

    public static final int BILLING_PAYLOAD_ERROR = 1802;

    /**
     * Used when the finishPurchase request itself errors; INVALID_RESPONSE is used when it returns
     * a null reply.
     */
    public static final int REQUEST_FAILED = 1803;

    public static final int INVALID_RESPONSE = 1804;

    public Context mContext;

    /**
     * Payload string expected back on the completed purchase. Each buyProduct or subscribeVip call
     * overwrites it, so only the latest flow is checked.
     */
    public String mPurchaseVerificationString;

    /**
     * Listener for the purchase in progress. It is cleared after the first failure is delivered,
     * but kept after a success.
     */
    public PurchaseFinishedListener mPurchaseFinishedListener;

    /**
     * Null until setUpIabHelper runs, and set back to null when setup() fails; most methods treat
     * null as billing being unavailable.
     */
    public IabHelper mIabHelper;

    public IBillingService mBillingService;

    public final String mDeviceId;

    public SetupListener mSetupListener;

    public IabManager(Context context, IBillingService billingService) {
        mContext = context;
        mBillingService = billingService;
        mDeviceId = TaggedUtility.getPrefixedAndroidId(mContext);
    }

    /**
     * Uses the local price when the product carries local micros, else the gross price; with
     * localPriceMicros 0 the payload gets price(). Any other type ordinal throws, so only the
     * first two product types can be bought.
     */
    private IabPayloadBase createPayload(CurrencyProduct product, String userId) {
        float grossPrice = product.price();
        float localPrice = product.localPriceMicros() > 0 ? product.getLocalPrice() : grossPrice;
        IabPayloadBase pendingPayment;
        // Product type ordinal 0 is gold, 1 is credits
        switch (product.type().ordinal()) {
            case 0:
                pendingPayment = new IabGoldPayload(userId, mDeviceId, localPrice, product.quantity(), product.currency());
                break;
            case 1:
                pendingPayment = new IabCreditsPayload(userId, mDeviceId, localPrice, product.quantity(), product.currency());
                break;
            default:
                throw new IllegalStateException("Unsupported currency product type: " + product.type());
        }
        return pendingPayment;
    }

    /* Create our purchase finished listener. */
    private IabHelper.OnIabPurchaseFinishedListener createPurchaseFinishedListener(final String localUserId) {
        return new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                // If the helper was reset after launch, handling stops and no listener is called.
                if (mIabHelper == null) {
                    return;
                }
                int resultResponse = result.getResponse();
                if (result.isFailure()) {
                    // -1005 maps to USER_CANCELLED, and 4, 5 and 7 map to the Failure with the
                    // same error code. Any other code maps to UNKNOWN_ERROR.
                    switch (resultResponse) {
                        case -1005:
                            onPurchaseFailure(localUserId, Failure.USER_CANCELLED);
                            break;
                        case 4:
                            onPurchaseFailure(localUserId, Failure.ITEM_UNAVAILABLE);
                            break;
                        case 5:
                            onPurchaseFailure(localUserId, Failure.DEVELOPER_ERROR);
                            break;
                        case 7:
                            onPurchaseFailure(localUserId, Failure.ITEM_ALREADY_OWNED);
                            break;
                        default:
                            onPurchaseFailure(localUserId, Failure.UNKNOWN_ERROR);
                    }
                    return;
                }

                // A mismatch is only recorded to Crashlytics; the purchase still goes on to
                // finishPurchase.
                if (!verifyDeveloperPayload(purchase)) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Payload doesn't match"));
                }

                // Subscriptions are marked PENDING before being sent on; one-time items keep their
                // state until consume sets CLEAN.
                if (purchase.getItemType().equals("subs")) {
                    mBillingService.updateProductPurchaseState(localUserId,
                            purchase.getSku(), CurrencyProduct.PurchaseState.PENDING, null);

                }
                sendPurchaseToTagged(localUserId, purchase);
            }
        };
    }

    public void setup(SetupListener setupListener) {
        mSetupListener = setupListener;
        // On failure the helper is dropped, so isIabHelperReady is false and the next purchase
        // reruns setup.
        setUpIabHelper(result -> {
            if (!result.isSuccess() || mIabHelper == null) {
                mIabHelper = null;
                mSetupListener.onFailure(mContext.getString(R.string.store_error_setup_failed));
            } else {
                mSetupListener.onSuccess();
            }
        });
    }

    /**
     * Reads IabHelper fields directly; if any check fails, buyProduct and subscribeVip set the
     * helper up again before launching.
     */
    private boolean isIabHelperReady() {
        return mIabHelper != null &&
                mIabHelper.mSetupDone &&
                !mIabHelper.mDisposed &&
                mIabHelper.mService != null &&
                mIabHelper.mServiceConn != null;
    }

    private void launchPurchaseFlow(IabHelper.IabPurchaser iabPurchaser, String sku, int requestCode,
            IabHelper.OnIabPurchaseFinishedListener onIabPurchaseFinishedListener, String pendingPayment) {
        // If a flow is already running, the exception is printed and recorded, and the listener
        // gets no callback for this attempt.
        try {
            mIabHelper.launchPurchaseFlow(iabPurchaser, sku, requestCode,
                    onIabPurchaseFinishedListener, pendingPayment);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @UiThread
    private void launchSubscriptionPurchaseFlow(IabHelper.IabPurchaser iabPurchaser, String sku, int requestCode,
            IabHelper.OnIabPurchaseFinishedListener onIabPurchaseFinishedListener, String pendingPayment) {
        // Differs from launchPurchaseFlow only in that the in-progress exception is printed, not
        // recorded.
        try {
            mIabHelper.launchSubscriptionPurchaseFlow(iabPurchaser, sku, requestCode,
                    onIabPurchaseFinishedListener, pendingPayment);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Report to Tagged about the billing failure.
     */
    private void onPurchaseFailure(String localUserId, Failure failure) {
        if (mPurchaseFinishedListener != null && !TextUtils.isEmpty(mPurchaseFinishedListener.getOrderId())) {
            mBillingService.sendFailedOrder(localUserId, mPurchaseFinishedListener.getOrderId(), failure.getFailureCode());
        }
        onPurchaseFailure(0, failure.getErrorCode());
    }

    private void onPurchaseFailure(int responseCode, int errorCode) {
        // responseCode is read as a string resource id, and 0 selects the unknown-reason string.
        // An errorCode of 0 adds no code suffix.
        int errorMessageId = responseCode == 0 ? R.string.store_error_unknown_reason : responseCode;
        String errorMessage = errorCode != 0 ? "\n Error Code:" + errorCode : "";
        onPurchaseFailure(errorCode, mContext.getString(errorMessageId) + errorMessage);
    }

    private void onPurchaseFailure(int errorCode, String errorMessage) {
        // The listener is cleared after one delivery, so any later failure for the same flow is
        // dropped.
        if (mPurchaseFinishedListener != null) {
            mPurchaseFinishedListener.onPurchaseFailure(errorCode, errorMessage);
            mPurchaseFinishedListener = null;
        }
    }

    private void onPurchaseSuccess(Purchase purchase) {
        if (mPurchaseFinishedListener != null) {
            mPurchaseFinishedListener.onPurchaseSuccess(purchase);
        }
    }

    /**
     * A request error reports REQUEST_FAILED, a null reply INVALID_RESPONSE, and an unsuccessful
     * reply its own error code, all with the still-processing text. A successful reply that
     * arrives after the helper was reset also takes the failure path, with the reply's error code.
     */
    private void sendPurchaseToTagged(final String localUserId, final Purchase purchase) {
        mBillingService.finishPurchase(localUserId, purchase, new StubCallback<IabPurchaseResponse>() {
            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                onPurchaseFailure(R.string.store_error_still_processing, REQUEST_FAILED);
            }

            @Override
            public void onSuccess(IabPurchaseResponse response) {
                if (response == null || !response.isSuccess() || mIabHelper == null) {
                    if (response != null) {
                        onPurchaseFailure(R.string.store_error_still_processing, response.getErrorCode());
                    } else {
                        onPurchaseFailure(R.string.store_error_still_processing, INVALID_RESPONSE);
                    }
                    return;
                }
                onPurchaseSuccess(purchase);
            }
        });
    }

    /**
     * Decodes the embedded Base64 string as UTF-8 into the key for a new IabHelper, which replaces
     * mIabHelper. It then starts setup, whose result goes to l.
     */
    private void setUpIabHelper(IabHelper.OnIabSetupFinishedListener l) {
        String key;
        try {
            key = new String(Base64.decode(
                    "TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUFybUFkb09mekp0MmpRYlFNNjdCMk44YUZhOUdKUFNibDFNNlZ3NzBWUGhDS1BiSDVWQ2pRVGljMFNTZkpud2I1cURFY2I4WHZmWGMwR09QclNDRjNwLzZvanUvK28ybnpCU1NNeHlLQmVwVnhIN3d2QWppdzZiTmVtL0NPTElaUE5QTlNWV3dhQ01LMHBHdTR0UXM4M01RaXZoSE5YRXA5SHJHM3JZcVIyVHAzejRxUzduTmk4WEFFbmNBQTltOXgzYStCREx1WGpQVzVURG5iUUR0VHR1THdFZlNrbS9ZcnFEZmRXT3RWN29lMmZpRGkzREpkQXZmMndWWDlvNTQzMVpaQXBzNnNDUldGMXFFWlphYmxJdFh5Q2s0SWVnMFFqcDJKdzlUWEs2d2ZmM2s3RExuZHVtVzRUOXpZZEIyZ0tnZGV5WEV3cVo1THJHWi9nMVpvMFFJREFRQUI="
                    .getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Every Java platform must support UTF-8, so this path is not expected to run.
            throw new RuntimeException(e);
        }
        mIabHelper = new IabHelper(mContext, key);
        mIabHelper.startSetup(l);
    }

    /**
     * Verifies the developer payload of a purchase.
     */
    private boolean verifyDeveloperPayload(Purchase p) {
        // A null purchase fails. Otherwise the payload must equal, character for character, the
        // string stored by the last buyProduct or subscribeVip.
        return p != null && p.getDeveloperPayload().equals(mPurchaseVerificationString);
    }

    /**
     * Starts the purchase flow for a currency product, setting up the helper first if needed.
     */
    public void buyProduct(
            IabHelper.IabPurchaser iabPurchaser,
            String ownerId,
            String localUserId,
            CurrencyProduct product,
            PurchaseFinishedListener listener) {
        // One string serves as both the verification string and the developer payload sent into
        // the flow, so the two match for this call.
        final IabPayloadBase pendingPayment = createPayload(product, localUserId);
        mPurchaseVerificationString = pendingPayment.toString();
        mPurchaseFinishedListener = listener;

        if (isIabHelperReady()) {
            launchPurchaseFlow(iabPurchaser, product.googleId(), PURCHASE_REQUEST_CODE,
                    createPurchaseFinishedListener(ownerId), pendingPayment.toString());
        }
        // Not set up yet: set it up, then launch the purchase flow
        else {
            // If setup fails, the listener passed to this call is told directly with
            // BILLING_UNKNOWN_ERROR.
            setUpIabHelper(result -> {
                if (result.isSuccess() && mIabHelper != null) {
                    launchPurchaseFlow(iabPurchaser, product.googleId(),
                            PURCHASE_REQUEST_CODE, createPurchaseFinishedListener(ownerId),
                            pendingPayment.toString());
                } else {
                    listener.onPurchaseFailure(BILLING_UNKNOWN_ERROR,
                            mContext.getString(R.string.store_error_unknown_reason));
                }
            });
        }
    }

    @WorkerThread
    public void consume(String localUserId, Purchase purchase) throws IabException{
        if (purchase != null) {
            mIabHelper.consume(purchase);
            mBillingService.updateProductPurchaseState(localUserId, purchase.getSku(), CurrencyProduct.PurchaseState.CLEAN, null);
        }
    }

    /**
     * mIabHelper stays set but disposed, which isIabHelperReady treats as not ready. The listener
     * is cleared only when a helper existed.
     */
    public void destroy() {
        if (mIabHelper != null) {
            try {
                mIabHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            mPurchaseFinishedListener = null;
        }
    }

    @WorkerThread
    public SkuDetails getCurrencyPurchaseSkuDetails(String sku) throws IabException {
        if (mIabHelper == null) {
            return null;
        }
        Inventory inventory = mIabHelper.queryInventory(true, Collections.singletonList(sku), null);
        return inventory != null ? inventory.getSkuDetails(sku) : null;
    }

    @WorkerThread
    private SkuDetails getSkuDetails(String sku) throws IabException {
        if (mIabHelper == null) {
            return null;
        }
        Inventory inventory = mIabHelper.queryInventory(true, Collections.singletonList(sku), Collections.singletonList(sku));
        return inventory != null ? inventory.getSkuDetails(sku) : null;
    }

    @WorkerThread
    public List<Purchase> getPendingPurchases() throws IabException {
        if (mIabHelper != null) {
            Inventory inventory = mIabHelper.queryInventory(true, null, null);
            if (inventory != null) {
                return inventory.getAllPurchases();
            }
        }
        return null;
    }

    /**
     * Returns false without a helper; otherwise the helper decides whether the result is handled.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return mIabHelper != null && mIabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the local price with a synchronous inventory query. Missing details or a query
     * error fall back to USD and grossPrice; 9990000 micros gives 9.99 in the sku's currency. The
     * listener is stored only when a ready helper supports subscriptions. After a successful setup
     * the whole method runs again, repeating the lookup.
     */
    public void subscribeVip(IabHelper.IabPurchaser iabPurchaser, String ownerId, String localUserId,
            String skuId, final float grossPrice, final PurchaseFinishedListener l) {
        float localPrice;
        String currencyCode;
        try {
            SkuDetails skuDetails = getSkuDetails(skuId);
            if (skuDetails != null) {
                currencyCode = skuDetails.getPriceCurrencyCode();
                localPrice = skuDetails.getPriceAmountMicros() / MICROS_DIVISOR;
            } else {
                currencyCode = "USD";
                localPrice = grossPrice;
            }
        } catch (IabException e) {
            Log.e(TAG, "Failed to get localPrice", e);
            currencyCode = "USD";
            localPrice = grossPrice;
        }
        IabVipPayload pendingPayment = new IabVipPayload(localUserId, mDeviceId, localPrice, currencyCode);
        mPurchaseVerificationString = pendingPayment.toString();
        if (isIabHelperReady()) {
            if (mIabHelper.subscriptionsSupported()) {
                mPurchaseFinishedListener = l;
                launchSubscriptionPurchaseFlow(iabPurchaser, skuId, SUBSCRIBE_REQUEST_CODE,
                        createPurchaseFinishedListener(ownerId), mPurchaseVerificationString);
            } else {
                l.onPurchaseFailure(4, "Subscriptions is not supported");
            }
        } else {
            setUpIabHelper(result -> {
                if (result != null && result.isSuccess()) {
                    subscribeVip(iabPurchaser, ownerId, localUserId, skuId, grossPrice, l);
                } else {
                    l.onPurchaseFailure(2, "Failed to initialize Google Play Services");
                }
            });
        }
    }

    /**
     * Pairs a code string, sent through sendFailedOrder, with an int error code shown to
     * listeners.
     */
    public enum Failure {

        USER_CANCELLED("user_cancelled", 1),
        ITEM_ALREADY_OWNED("item_already_owned", 7),
        ITEM_UNAVAILABLE("item_unavailable", 4),
        DEVELOPER_ERROR("developer_error", 5),
        PAYLOAD_ERROR("payload_error", BILLING_PAYLOAD_ERROR),
        UNKNOWN_ERROR("unknown_error", BILLING_UNKNOWN_ERROR);

        public final String mFailureCode;

        public final int mErrorCode;

        Failure(String failureCode, int errorCode) {
            mFailureCode = failureCode;
            mErrorCode = errorCode;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getFailureCode() {
            return mFailureCode;
        }
    }

    public interface SetupListener {
        void onSuccess();

        void onFailure(String errorMessage);
    }

    /**
     * A non-empty getOrderId lets failures be reported to the billing service; onPurchaseFailure
     * may be called at most once per flow.
     */
    public interface PurchaseFinishedListener {

        String getOrderId();

        void onPurchaseSuccess(Purchase purchase);

        void onPurchaseFailure(int errorCode, String message);
    }

}
