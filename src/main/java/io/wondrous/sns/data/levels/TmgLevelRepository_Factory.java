/*
 * Builds a TmgLevelRepository on demand from six injected providers. The providers are stored
 * untouched at construction and are only queried inside get(). Each call resolves every dependency
 * once and returns a new repository, so sharing an instance depends on whatever caches this
 * factory.
 */
package io.wondrous.sns.data.levels;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.levels.TmgLevelsApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgLevelRepository_Factory implements Factory {
  public final Provider<TmgConverter> converterProvider;

  public final Provider<TmgLevelsApi> levelsApiProvider;

  public final Provider<TmgRealtimeApi> realtimeApiProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<TimedCache.Factory> timedCacheFactoryProvider;

  public TmgLevelRepository_Factory(Provider<TmgConverter> converterProvider,
      Provider<TmgLevelsApi> levelsApiProvider, Provider<TmgRealtimeApi> realtimeApiProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<TimedCache.Factory> timedCacheFactoryProvider) {
    this.converterProvider = converterProvider;
    this.levelsApiProvider = levelsApiProvider;
    this.realtimeApiProvider = realtimeApiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.timedCacheFactoryProvider = timedCacheFactoryProvider;
  }

  @Override
  public Object get() {
    // The order here is converter, levels API, realtime API, config repository, Gson, timed cache
    // factory, and it must match this repository's own constructor rather than the inventory
    // factory's order.
    return new TmgLevelRepository(converterProvider.get(), levelsApiProvider.get(), realtimeApiProvider.get(), configRepositoryProvider.get(), gsonProvider.get(), timedCacheFactoryProvider.get());
  }
}
