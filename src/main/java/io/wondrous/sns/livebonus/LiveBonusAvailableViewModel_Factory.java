/*
 * Dagger factory that builds a new LiveBonusAvailableViewModel with no arguments on every get().
 * InstanceHolder keeps one shared factory, which is created the first time the holder is used.
 */
package io.wondrous.sns.livebonus;

import dagger.internal.Factory;

public final class LiveBonusAvailableViewModel_Factory implements Factory<LiveBonusAvailableViewModel> {
  @Override
  public LiveBonusAvailableViewModel get() {
    return new LiveBonusAvailableViewModel();
  }

  public static final class InstanceHolder {
    public static final LiveBonusAvailableViewModel_Factory INSTANCE = new LiveBonusAvailableViewModel_Factory();
  }
}
