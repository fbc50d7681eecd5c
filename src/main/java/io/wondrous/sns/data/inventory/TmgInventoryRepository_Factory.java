/*
 * Builds a TmgInventoryRepository on demand from six injected providers. The constructor only
 * stores the providers, so no dependency is resolved when the factory is created. Each get() call
 * asks every provider once and passes the results to a brand-new repository, so callers get a
 * fresh instance per call unless the surrounding graph caches it.
 */
package io.wondrous.sns.data.inventory;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.data.economy.TmgGiftsManager;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgInventoryRepository_Factory implements Factory {
  public final Provider<TmgInventoryApi> inventoryApiProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<TmgConverter> converterProvider;

  public final Provider<TmgGiftsManager> giftsManagerProvider;

  public final Provider<TmgRealtimeApi> realtimeApiProvider;

  public final Provider<TimedCache.Factory> timedCacheFactoryProvider;

  public TmgInventoryRepository_Factory(Provider<TmgInventoryApi> inventoryApiProvider,
      Provider<Gson> gsonProvider, Provider<TmgConverter> converterProvider,
      Provider<TmgGiftsManager> giftsManagerProvider,
      Provider<TmgRealtimeApi> realtimeApiProvider,
      Provider<TimedCache.Factory> timedCacheFactoryProvider) {
    this.inventoryApiProvider = inventoryApiProvider;
    this.gsonProvider = gsonProvider;
    this.converterProvider = converterProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.realtimeApiProvider = realtimeApiProvider;
    this.timedCacheFactoryProvider = timedCacheFactoryProvider;
  }

  @Override
  public Object get() {
    // Arguments must follow the repository constructor's parameter order: inventory API, Gson,
    // converter, gifts manager, realtime API, then timed cache factory.
    return new TmgInventoryRepository(inventoryApiProvider.get(), gsonProvider.get(), converterProvider.get(), giftsManagerProvider.get(), realtimeApiProvider.get(), timedCacheFactoryProvider.get());
  }
}
