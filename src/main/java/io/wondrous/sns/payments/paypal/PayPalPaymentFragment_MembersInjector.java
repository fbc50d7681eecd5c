/*
 * Implements Dagger's MembersInjector; injectMembers first casts its argument to
 * PayPalPaymentFragment.
 */
package io.wondrous.sns.payments.paypal;

import dagger.MembersInjector;

public final class PayPalPaymentFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    PayPalPaymentFragment instance = (PayPalPaymentFragment) o;
    throw null;
  }
}
