package com.obbevio.vip.payment.intercator;

import com.obbevio.billing.util.IabManager;
import com.obbevio.billing.util.Purchase;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.service.StubCallback;
import com.obbevio.vip.payment.PurchaseListener;

/**
 * Takes the order id for a Google VIP purchase and launches the subscription flow for the product;
 * the listener hears how it ended. Without an order id the purchase fails.
 */
public class GooglePayment$1 extends StubSubscriber<String> {
    public final GooglePayment googlePayment;
    public final PurchaseListener listener;
    public final String productId;
    public final float price;

    public GooglePayment$1(GooglePayment googlePayment, PurchaseListener listener, String productId, float price) {
        this.googlePayment = googlePayment;
        this.listener = listener;
        this.productId = productId;
        this.price = price;
    }

    @Override
    public void onNext(final String orderId) {
        googlePayment.iabManager.get().subscribeVip(googlePayment.purchaser, googlePayment.accountId,
                googlePayment.accountId, productId, price, new IabManager.PurchaseFinishedListener() {
                    @Override
                    public String getOrderId() {
                        return orderId;
                    }

                    @Override
                    public void onPurchaseSuccess(Purchase purchase) {
                        // The VIP status is asked of the server again; the purchase alone sets nothing.
                        googlePayment.vipSync.sync(new StubCallback<>());
                        listener.onPurchaseSuccess();
                    }

                    @Override
                    public void onPurchaseFailure(int errorCode, String message) {
                        listener.onPurchaseFailed();
                    }
                });
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        listener.onPurchaseFailed();
    }
}
