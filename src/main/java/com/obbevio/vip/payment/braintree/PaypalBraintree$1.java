/*
 * Subscriber for a client-token request. On success it stores the token on the PaypalBraintree and
 * builds the Braintree fragment from it, passing along the runnable that should run once the
 * fragment exists. On error the base subscriber sees the error first, and the purchase is then
 * reported as failed.
 */
package com.obbevio.vip.payment.braintree;

import android.app.Activity;

import com.obbevio.rx.StubSubscriber;

public class PaypalBraintree$1 extends StubSubscriber <String> {
    public final PaypalBraintree paypalBraintree;
    public final Activity activity;
    public final PaypalBraintree.BraintreeRunnable runnable;

    public PaypalBraintree$1(PaypalBraintree paypalBraintree, Activity activity,
            PaypalBraintree.BraintreeRunnable runnable) {
        this.paypalBraintree = paypalBraintree;
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void onNext(String clientToken) {
        // The token is stored before initBraintree, so it stays on the object even when fragment
        // creation fails with an invalid argument.
        this.paypalBraintree.clientToken = clientToken;
        this.paypalBraintree.initBraintree(this.activity, clientToken, this.runnable);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.paypalBraintree.purchaseListener.onPurchaseFailed();
    }
}
