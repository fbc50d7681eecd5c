/*
 * Dagger members injector for CreditCardPaymentFragment; injectMembers takes any object and casts
 * it to the fragment.
 */
package com.obbevio.payment.creditcard;

import dagger.MembersInjector;

public final class CreditCardPaymentFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CreditCardPaymentFragment fragment = (CreditCardPaymentFragment) instance;
    throw null;
  }
}
