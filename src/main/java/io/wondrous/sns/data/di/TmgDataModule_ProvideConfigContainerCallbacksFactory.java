/*
 * Dagger factory that supplies ConfigContainer.Callbacks by delegating to
 * TmgDataModule.provideConfigContainerCallbacks. Each get() call resolves the logger callbacks
 * from their provider and hands over the debug callbacks provider without resolving it. A null
 * result is rejected rather than passed into the graph.
 */
package io.wondrous.sns.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks;
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks;

import javax.inject.Provider;

public final class TmgDataModule_ProvideConfigContainerCallbacksFactory implements Factory<ConfigContainer.Callbacks> {
  public final Provider<SnsLoggerConfigContainerCallbacks> snsLoggerCallbacksProvider;

  public final Provider<DebugConfigContainerCallbacks> debugCallbacksProvider;

  public TmgDataModule_ProvideConfigContainerCallbacksFactory(
      Provider<SnsLoggerConfigContainerCallbacks> snsLoggerCallbacksProvider,
      Provider<DebugConfigContainerCallbacks> debugCallbacksProvider) {
    this.snsLoggerCallbacksProvider = snsLoggerCallbacksProvider;
    this.debugCallbacksProvider = debugCallbacksProvider;
  }

  @Override
  public ConfigContainer.Callbacks get() {
    // Passing debugCallbacksProvider rather than its get() result leaves it to the module method
    // whether and when the debug callbacks are created. A null return makes checkNotNull throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(TmgDataModule.provideConfigContainerCallbacks(snsLoggerCallbacksProvider.get
    (), debugCallbacksProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the two providers; neither is resolved until get() runs.
   */
  public static Factory<ConfigContainer.Callbacks> create(
      Provider<SnsLoggerConfigContainerCallbacks> snsLoggerCallbacksProvider,
      Provider<DebugConfigContainerCallbacks> debugCallbacksProvider) {
    return new TmgDataModule_ProvideConfigContainerCallbacksFactory(snsLoggerCallbacksProvider, debugCallbacksProvider);
  }
}
