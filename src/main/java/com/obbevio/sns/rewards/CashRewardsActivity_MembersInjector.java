/*
 * Implements Dagger's MembersInjector for CashRewardsActivity; injectMembers sets no fields and
 * throws a NullPointerException on every call.
 */
package com.obbevio.sns.rewards;

import dagger.MembersInjector;

public final class CashRewardsActivity_MembersInjector implements MembersInjector<CashRewardsActivity> {
  @Override
  public void injectMembers(CashRewardsActivity instance) {
    throw null;
  }
}
