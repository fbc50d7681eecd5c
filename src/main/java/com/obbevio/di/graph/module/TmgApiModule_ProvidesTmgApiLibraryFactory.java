/*
 * Builds the TMG API library on demand. get() reads the config, economy config, HTTP client, app
 * characteristics and tracker providers, in that order, and passes them to
 * TmgApiModule.providesTmgApiLibrary. The factory stores only providers and keeps no result, so
 * each get() calls the provides method again. A null result throws NullPointerException.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TmgApiModule_ProvidesTmgApiLibraryFactory implements Factory<TmgApiLibrary> {
  public final Provider<TmgApiConfig> configProvider;

  public final Provider<TmgEconomyConfig> economyConfigProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Read on each get(); with the unscoped binding in TmgApiModule, that runs
   * SnsTmgModule.provideAppCharacteristics anew each time.
   */
  public final Provider<AppCharacteristics> appCharacteristicsProvider;

  /**
   * The tracker passed through here becomes the library's logger.
   */
  public final Provider<SnsTracker> trackerProvider;

  public TmgApiModule_ProvidesTmgApiLibraryFactory(Provider<TmgApiConfig> configProvider,
      Provider<TmgEconomyConfig> economyConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppCharacteristics> appCharacteristicsProvider, Provider<SnsTracker> trackerProvider) {
    this.configProvider = configProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appCharacteristicsProvider = appCharacteristicsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TmgApiLibrary get() {
    // Arguments are evaluated left to right, so the config provider is read first and the tracker
    // provider last.
    return Preconditions.checkNotNull(
        TmgApiModule.providesTmgApiLibrary(configProvider.get(), economyConfigProvider.get(),
            okHttpClientProvider.get(), appCharacteristicsProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
