package com.obbevio.payment.creditcard;

import com.obbevio.payment.creditcard.form.CreditCardFormFragment;

import dagger.Subcomponent;

/**
 * Injects the credit card payment screen and its card form; the two share the payment's params
 * and model.
 */
@Subcomponent
public interface CreditCardPaymentComponent {

    void inject(CreditCardFormFragment fragment);

    void inject(CreditCardPaymentFragment fragment);
}
