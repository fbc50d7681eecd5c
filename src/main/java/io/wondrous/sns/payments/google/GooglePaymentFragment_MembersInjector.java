/*
 * Dagger MembersInjector that casts its argument to GooglePaymentFragment, then throws a
 * NullPointerException without injecting.
 */
package io.wondrous.sns.payments.google;

import dagger.MembersInjector;

public final class GooglePaymentFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    GooglePaymentFragment fragment = (GooglePaymentFragment) instance;
    throw null;
  }
}
