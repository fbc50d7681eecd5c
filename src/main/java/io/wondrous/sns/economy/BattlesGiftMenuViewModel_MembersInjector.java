/*
 * Dagger MembersInjector for BattlesGiftMenuViewModel. Its cast rejects any other type with
 * ClassCastException.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class BattlesGiftMenuViewModel_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    BattlesGiftMenuViewModel model = (BattlesGiftMenuViewModel) instance;
    throw null;
  }
}
