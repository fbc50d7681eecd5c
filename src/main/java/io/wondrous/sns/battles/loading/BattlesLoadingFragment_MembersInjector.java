/*
 * Dagger members injector for BattlesLoadingFragment; injectMembers takes an untyped object and
 * casts it to that fragment type.
 */
package io.wondrous.sns.battles.loading;

import dagger.MembersInjector;

public final class BattlesLoadingFragment_MembersInjector implements MembersInjector {
  public BattlesLoadingFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    BattlesLoadingFragment instance = (BattlesLoadingFragment) o;
    throw null;
  }
}
