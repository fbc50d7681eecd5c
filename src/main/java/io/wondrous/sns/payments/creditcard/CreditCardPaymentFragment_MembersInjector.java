/*
 * Dagger MembersInjector that casts its argument to CreditCardPaymentFragment, then throws a
 * NullPointerException without setting any field.
 */
package io.wondrous.sns.payments.creditcard;

import dagger.MembersInjector;

public final class CreditCardPaymentFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CreditCardPaymentFragment fragment = (CreditCardPaymentFragment) instance;
    throw null;
  }
}
