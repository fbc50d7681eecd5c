/*
 * Dagger MembersInjector that casts its argument to GooglePaymentScreen, then throws a
 * NullPointerException without injecting.
 */
package io.wondrous.sns.payments.google;

import dagger.MembersInjector;

public final class GooglePaymentScreen_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    GooglePaymentScreen screen = (GooglePaymentScreen) instance;
    throw null;
  }
}
