/*
 * Dagger MembersInjector that casts its argument to RechargeAccountFragment, then throws a
 * NullPointerException without injecting.
 */
package io.wondrous.sns.payments;

import dagger.MembersInjector;

public final class RechargeAccountFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    RechargeAccountFragment fragment = (RechargeAccountFragment) instance;
    throw null;
  }
}
