/*
 * Dagger members injector for BattlesTagDialog; injectMembers casts the Object it receives to that
 * dialog type.
 */
package io.wondrous.sns.battles.tags;

import dagger.MembersInjector;

public final class BattlesTagDialog_MembersInjector implements MembersInjector {
  public BattlesTagDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    BattlesTagDialog instance = (BattlesTagDialog) o;
    throw null;
  }
}
