package com.obbevio.vip.join.flow;

import com.obbevio.api.v1.model.Product;
import com.obbevio.payment.PaymentType;

/**
 * Told of each step the user takes in the VIP join flow, from opening it to the payment result.
 */
public interface VipJoinFlowListener {
    void onStart();

    void onPackageDefault(String sku);

    void onShowTerms();

    void onLearnMore();

    void onShowCvvInfo();

    void onShowPaymentTerms();

    void onPackageChanged(String sku);

    void onPaymentChanged(PaymentType paymentType);

    void onPaymentSubmit(PaymentType paymentType);

    void onPaymentSuccess(Product product);

    void onPaymentFail(Product product);

    void onFinish();
}
