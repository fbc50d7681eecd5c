/*
 * Supplies PaymentType.PAYPAL as the payment type for the PayPal module, through a single shared
 * factory instance.
 */
package io.wondrous.sns.payments.paypal;

import io.wondrous.sns.data.model.payments.PaymentType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsPayPalPayment_Module_ProvidePaymentTypeFactory implements Factory {
  @Override
  public Object get() {
    PaymentType paymentType = PaymentType.PAYPAL;
    // Dagger's guard on a non-nullable provider; it throws NullPointerException with this message
    // if the value is null.
    Preconditions.checkNotNull(paymentType, "Cannot return null from a non-@Nullable @Provides method");
    return paymentType;
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first used.
   */
  public static final class InstanceHolder {
    public static final SnsPayPalPayment_Module_ProvidePaymentTypeFactory INSTANCE = new SnsPayPalPayment_Module_ProvidePaymentTypeFactory();
  }
}
