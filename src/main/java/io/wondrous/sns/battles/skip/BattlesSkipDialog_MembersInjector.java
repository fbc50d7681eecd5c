/*
 * Dagger members injector for BattlesSkipDialog; injectMembers casts the Object it receives to
 * that dialog type.
 */
package io.wondrous.sns.battles.skip;

import dagger.MembersInjector;

public final class BattlesSkipDialog_MembersInjector implements MembersInjector {
  public BattlesSkipDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    BattlesSkipDialog instance = (BattlesSkipDialog) o;
    throw null;
  }
}
