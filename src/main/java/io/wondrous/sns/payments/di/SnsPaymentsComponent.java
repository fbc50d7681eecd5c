/*
 * A Dagger subcomponent built from SnsPaymentsModule, whose three inject methods fill the injected
 * members of the recharge, credit card and PayPal payment fragments.
 */
package io.wondrous.sns.payments.di;

import dagger.Subcomponent;

import io.wondrous.sns.payments.RechargeAccountFragment;
import io.wondrous.sns.payments.creditcard.CreditCardPaymentFragment;
import io.wondrous.sns.payments.paypal.PayPalPaymentFragment;

@Subcomponent(
        modules = SnsPaymentsModule.class
)
public interface SnsPaymentsComponent {
    void inject(RechargeAccountFragment fragment);
    void inject(CreditCardPaymentFragment fragment);
    void inject(PayPalPaymentFragment fragment);
}
