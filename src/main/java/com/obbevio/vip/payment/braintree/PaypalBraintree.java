/*
 * Runs a PayPal purchase through Braintree. A fragment is built from a client token with this
 * object registered as its listener, and an optional BraintreeRunnable such as StartWithPaypal
 * then starts the PayPal flow on it. The nonce Braintree returns is sent with the stored
 * purchaseRequest to VipRepository, and the server result is reported on purchaseListener. An
 * invalid token, a cancel, a Braintree error and a failed server call each end in
 * onPurchaseFailed. Callers must set purchaseRequest and purchaseListener before a nonce can
 * arrive.
 */
package com.obbevio.vip.payment.braintree;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.data.store.VipRepository;
import com.obbevio.rx.RxScheduler;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.vip.payment.PurchaseListener;
import com.obbevio.vip.payment.intercator.PurchaseRequest;

import rx.Subscription;

public class PaypalBraintree implements PaymentMethodNonceCreatedListener, BraintreeErrorListener,
        BraintreeCancelListener {

    @NonNull
    public final RxScheduler rxScheduler;

    @NonNull
    public final VipRepository vipRepository;

    @Nullable
    public BraintreeFragment braintreeFragment;

    /**
     * Starts as PurchaseListener.EMPTY, so the callbacks have a target before a real listener is
     * assigned.
     */
    @NonNull
    public PurchaseListener purchaseListener = PurchaseListener.EMPTY;

    /**
     * Holds the subscription of the latest server purchase call; each new nonce replaces it.
     */
    @Nullable
    public Subscription purchaseSubscription;

    /** The request for a client token, while one runs. */
    @Nullable
    public Subscription tokenSubscription;

    /**
     * Set by PaypalBraintree$1 when the token request succeeds.
     */
    public String clientToken;

    /**
     * Read in onPaymentMethodNonceCreated for the product id and SKU, so it must be set before the
     * PayPal flow returns a nonce.
     */
    public PurchaseRequest purchaseRequest;

    public PaypalBraintree(@NonNull VipRepository vipRepository,
            @NonNull RxScheduler rxScheduler) {
        this.vipRepository = vipRepository;
        this.rxScheduler = rxScheduler;
    }

    /**
     * Registering this object through addListener routes nonce, error and cancel callbacks back
     * here. The runnable runs only after the fragment has been created. If newInstance throws,
     * braintreeFragment keeps its previous value and the purchase is reported as failed.
     */
    public final void initBraintree(Activity activity, String clientToken, @Nullable BraintreeRunnable braintreeRunnable) {
        try {
            braintreeFragment = BraintreeFragment.newInstance(activity, clientToken);
            braintreeFragment.addListener(this);

            if (braintreeRunnable != null) {
                braintreeRunnable.onFragmentReady(braintreeFragment);
            }

        } catch (InvalidArgumentException e) {
            purchaseListener.onPurchaseFailed();
        }
    }

    /**
     * The request code is ignored, so any cancel counts as a failed purchase.
     */
    @Override
    public void onCancel(int requestCode) {
        purchaseListener.onPurchaseFailed();
    }

    @Override
    public void onError(Exception error) {
        // The error is recorded in Crashlytics before the failure is reported.
        FirebaseCrashlytics.getInstance().recordException(error);
        purchaseListener.onPurchaseFailed();
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The nonce is sent with the product id and SKU from purchaseRequest. composeSchedulers
        // applies the threading that RxScheduler defines, and the subscriber turns the emitted
        // Boolean or an error into a listener call.
        purchaseSubscription = vipRepository.purchaseWithBraintree(purchaseRequest.productId, paymentMethodNonce.getNonce(),
                        purchaseRequest.sku)
                .compose(rxScheduler.composeSchedulers())
                .subscribe(new StubSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        super.onNext(isSuccess);
                        purchaseListener.onPurchaseSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        purchaseListener.onPurchaseFailed();
                    }
                });
    }

    /**
     * Callback that receives the newly built fragment, used to start a Braintree flow as soon as
     * the fragment exists.
     */
    public interface BraintreeRunnable {
        void onFragmentReady(BraintreeFragment braintreeFragment);
    }

    public static class StartWithPaypal implements BraintreeRunnable {

        @Override
        public void onFragmentReady(BraintreeFragment fragment) {
            // Starts PayPal account authorization on the fragment; the outcome arrives through the
            // listeners registered in initBraintree.
            PayPal.authorizeAccount(fragment);
        }
    }

}
