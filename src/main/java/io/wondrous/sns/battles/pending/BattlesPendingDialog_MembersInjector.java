/*
 * Dagger members injector for BattlesPendingDialog; injectMembers receives a plain Object and
 * casts it to that dialog type.
 */
package io.wondrous.sns.battles.pending;

import dagger.MembersInjector;

public final class BattlesPendingDialog_MembersInjector implements MembersInjector {
  public BattlesPendingDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    BattlesPendingDialog instance = (BattlesPendingDialog) o;
    throw null;
  }
}
