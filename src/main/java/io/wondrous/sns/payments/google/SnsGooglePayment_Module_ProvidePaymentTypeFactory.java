/*
 * Dagger Factory that supplies PaymentType.GOOGLE on every get call, with a reusable instance held
 * in InstanceHolder.
 */
package io.wondrous.sns.payments.google;

import io.wondrous.sns.data.model.payments.PaymentType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsGooglePayment_Module_ProvidePaymentTypeFactory implements Factory {
  @Override
  public Object get() {
    PaymentType type = PaymentType.GOOGLE;
    // Throws with this message should the constant be null, which keeps the non-@Nullable provides
    // contract.
    Preconditions.checkNotNull(type, "Cannot return null from a non-@Nullable @Provides method");
    return type;
  }

  public static final class InstanceHolder {
    public static final SnsGooglePayment_Module_ProvidePaymentTypeFactory INSTANCE = new SnsGooglePayment_Module_ProvidePaymentTypeFactory();
  }
}
