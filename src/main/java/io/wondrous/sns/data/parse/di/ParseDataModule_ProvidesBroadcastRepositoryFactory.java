/*
 * Creates a BroadcastRepository from three inputs, a converter, the broadcast API and the metrics
 * storage, each pulled from its provider when get runs.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseBroadcastApi;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesBroadcastRepositoryFactory
    implements Factory<BroadcastRepository> {
  public final Provider<ParseConverter> converterProvider;

  public final Provider<ParseBroadcastApi> broadcastApiProvider;

  /**
   * In the component this is the stateless metrics factory, so each get here calls
   * BroadcastMetricsStorage.getInstance once.
   */
  public final Provider<BroadcastMetricsStorage> broadcastMetricsStorageProvider;

  public ParseDataModule_ProvidesBroadcastRepositoryFactory(
      Provider<ParseConverter> converterProvider,
      Provider<ParseBroadcastApi> broadcastApiProvider,
      Provider<BroadcastMetricsStorage> broadcastMetricsStorageProvider) {
    this.converterProvider = converterProvider;
    this.broadcastApiProvider = broadcastApiProvider;
    this.broadcastMetricsStorageProvider = broadcastMetricsStorageProvider;
  }

  @Override
  public BroadcastRepository get() {
    // Arguments are fetched in declaration order, converter first, and passed straight to
    // ParseDataModule.providesBroadcastRepository; a null return fails with NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        ParseDataModule.providesBroadcastRepository(
            converterProvider.get(),
            broadcastApiProvider.get(),
            broadcastMetricsStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
