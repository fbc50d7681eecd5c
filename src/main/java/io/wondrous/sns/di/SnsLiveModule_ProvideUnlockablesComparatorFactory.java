/*
 * Dagger factory with no inputs for the UnlockablesComparator built by
 * SnsLiveModule.provideUnlockablesComparator.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.data.comparator.UnlockablesComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideUnlockablesComparatorFactory implements Factory<UnlockablesComparator> {
  @Override
  public UnlockablesComparator get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideUnlockablesComparator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared factory, created when INSTANCE is first read. Having no fields, the factory
   * never needs a second copy.
   */
  public static final class InstanceHolder {
    public static final SnsLiveModule_ProvideUnlockablesComparatorFactory INSTANCE = new SnsLiveModule_ProvideUnlockablesComparatorFactory();
  }
}
