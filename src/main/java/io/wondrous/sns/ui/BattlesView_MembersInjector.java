/*
 * Dagger members injector for BattlesView; injectMembers sets nothing and throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

public final class BattlesView_MembersInjector implements MembersInjector<BattlesView> {

  @Override
  public void injectMembers(BattlesView instance) {
    throw null;
  }
}
