package io.wondrous.sns.livebonus;

import sns.dagger.internal.Factory;

public final class LiveBonus_Module_ProvidesLiveBonusAvailableViewModelFactory implements Factory<LiveBonusAvailableViewModel> {
  @Override
  public LiveBonusAvailableViewModel get() {
    throw null;
  }
}
