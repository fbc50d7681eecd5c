/*
 * Dagger Factory that supplies PaymentType.CREDIT_CARD on every get call, with a reusable instance
 * kept in InstanceHolder.
 */
package io.wondrous.sns.payments.creditcard;

import io.wondrous.sns.data.model.payments.PaymentType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsCreditCardPayment_Module_ProvidePaymentTypeFactory implements Factory {
  @Override
  public Object get() {
    PaymentType type = PaymentType.CREDIT_CARD;
    // Throws with this message if the constant were null, which enforces the non-@Nullable
    // provides contract.
    Preconditions.checkNotNull(type, "Cannot return null from a non-@Nullable @Provides method");
    return type;
  }

  /**
   * INSTANCE is created when this nested class is first loaded, not when the outer factory is.
   */
  public static final class InstanceHolder {
    public static final SnsCreditCardPayment_Module_ProvidePaymentTypeFactory INSTANCE = new SnsCreditCardPayment_Module_ProvidePaymentTypeFactory();
  }
}
