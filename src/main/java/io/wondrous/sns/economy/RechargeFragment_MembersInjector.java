/*
 * Casts the argument to RechargeFragment, then throws a NullPointerException without setting any
 * field.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class RechargeFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    RechargeFragment instance = (RechargeFragment) o;
    throw null;
  }
}
