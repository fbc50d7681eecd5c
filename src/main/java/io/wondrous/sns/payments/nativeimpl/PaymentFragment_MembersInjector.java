/*
 * Implements Dagger's MembersInjector for PaymentFragment; injectMembers first casts its argument
 * to that fragment type.
 */
package io.wondrous.sns.payments.nativeimpl;

import dagger.MembersInjector;

import io.wondrous.sns.payments.common.PaymentFragment;

public final class PaymentFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    PaymentFragment instance = (PaymentFragment) o;
    throw null;
  }
}
