/*
 * Returns whatever BroadcastMetricsStorage.getInstance yields instead of going through a
 * TmgDataModule method, and fails on a null result.
 */
package io.wondrous.sns.data.di;

import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesBroadcastMetricsFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(BroadcastMetricsStorage.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Single stateless instance, created on first access to this holder class.
   */
  public static final class InstanceHolder {
    public static final TmgDataModule_ProvidesBroadcastMetricsFactory INSTANCE = new TmgDataModule_ProvidesBroadcastMetricsFactory();
  }
}
