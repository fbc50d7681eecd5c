/*
 * Supplies the broadcast metrics storage by calling BroadcastMetricsStorage.getInstance on each
 * get and rejecting a null result.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesBroadcastMetricsFactory
    implements Factory<BroadcastMetricsStorage> {
  @Override
  public BroadcastMetricsStorage get() {
    return Preconditions.checkNotNull(
        BroadcastMetricsStorage.getInstance(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared factory instance, since the factory keeps no state; both the video and
   * broadcast repository wiring use it.
   */
  public static final class InstanceHolder {
    public static final ParseDataModule_ProvidesBroadcastMetricsFactory INSTANCE =
        new ParseDataModule_ProvidesBroadcastMetricsFactory();
  }
}
