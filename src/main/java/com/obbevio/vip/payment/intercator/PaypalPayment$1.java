package com.obbevio.vip.payment.intercator;

import com.obbevio.service.StubCallback;
import com.obbevio.vip.payment.PurchaseListener;

/**
 * Passes the end of a PayPal purchase on to the listener; after a success the VIP status is asked
 * of the server again.
 */
public class PaypalPayment$1 implements PurchaseListener {
    public final PaypalPayment paypalPayment;
    public final PurchaseListener listener;

    public PaypalPayment$1(PaypalPayment paypalPayment, PurchaseListener listener) {
        this.paypalPayment = paypalPayment;
        this.listener = listener;
    }

    @Override
    public void onPurchaseSuccess() {
        paypalPayment.vipSync.sync(new StubCallback<>());
        listener.onPurchaseSuccess();
    }

    @Override
    public void onPurchaseFailed() {
        listener.onPurchaseFailed();
    }
}
