/*
 * Dagger members injector for BattlesStartDialog; injectMembers casts the Object it receives to
 * that dialog type.
 */
package io.wondrous.sns.battles.start;

import dagger.MembersInjector;

public final class BattlesStartDialog_MembersInjector implements MembersInjector {
  public BattlesStartDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    BattlesStartDialog instance = (BattlesStartDialog) o;
    throw null;
  }
}
