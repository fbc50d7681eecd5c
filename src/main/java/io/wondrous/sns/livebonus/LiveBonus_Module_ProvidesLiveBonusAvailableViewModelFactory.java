/*
 * Dagger Factory type for LiveBonusAvailableViewModel, with get() as its only member and no
 * providers held.
 */
package io.wondrous.sns.livebonus;

import dagger.internal.Factory;

public final class LiveBonus_Module_ProvidesLiveBonusAvailableViewModelFactory implements Factory<LiveBonusAvailableViewModel> {
  @Override
  public LiveBonusAvailableViewModel get() {
    throw null;
  }
}
