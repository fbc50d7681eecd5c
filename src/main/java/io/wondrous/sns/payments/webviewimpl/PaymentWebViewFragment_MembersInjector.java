/*
 * Implements Dagger's MembersInjector; injectMembers first casts its argument to
 * PaymentWebViewFragment.
 */
package io.wondrous.sns.payments.webviewimpl;

import dagger.MembersInjector;

public final class PaymentWebViewFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    PaymentWebViewFragment instance = (PaymentWebViewFragment) o;
    throw null;
  }
}
