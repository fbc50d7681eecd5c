/*
 * Adapts SnsTmgModule.provideTmgApiLibrary to Dagger's Factory interface. The four providers are
 * stored at construction. Each get() pulls one value from each of them, in the order config,
 * client, app characteristics and logger, and then calls the module method. The factory keeps no
 * result between calls, so repeated get() calls build a new library each time.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SnsTmgModule_ProvidesTmgApiLibraryFactory
        implements Factory<TmgApiLibrary> {
  public final Provider<TmgApiConfig> configProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<AppCharacteristics> appCharacteristicsProvider;

  public final Provider<SnsLogger> loggerProvider;

  public SnsTmgModule_ProvidesTmgApiLibraryFactory(
      Provider<TmgApiConfig> configProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppCharacteristics> appCharacteristicsProvider,
      Provider<SnsLogger> loggerProvider) {
    this.configProvider = configProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appCharacteristicsProvider = appCharacteristicsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TmgApiLibrary get() {
    // A null result raises a NullPointerException with this message instead of being passed on,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        SnsTmgModule.provideTmgApiLibrary(
            configProvider.get(),
            okHttpClientProvider.get(),
            appCharacteristicsProvider.get(),
            loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that only forwards to the constructor; none of the providers is
   * null-checked here.
   */
  public static Factory<TmgApiLibrary> create(
      Provider<TmgApiConfig> configProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppCharacteristics> appCharacteristicsProvider,
      Provider<SnsLogger> loggerProvider) {
    return new SnsTmgModule_ProvidesTmgApiLibraryFactory(
        configProvider, okHttpClientProvider, appCharacteristicsProvider, loggerProvider);
  }
}
