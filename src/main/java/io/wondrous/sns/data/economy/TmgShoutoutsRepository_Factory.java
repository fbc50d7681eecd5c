/*
 * Creates a TmgShoutoutsRepository from the shoutout API, the converter, a TimedCache.Factory and
 * the host economy, all resolved from their providers when get runs.
 */
package io.wondrous.sns.data.economy;

import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgShoutoutsRepository_Factory implements Factory {
  public final Provider<TmgShoutoutApi> shoutoutApiProvider;

  public final Provider<TmgConverter> converterProvider;

  public final Provider<TimedCache.Factory> timedCacheFactoryProvider;

  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public TmgShoutoutsRepository_Factory(Provider<TmgShoutoutApi> shoutoutApiProvider,
      Provider<TmgConverter> converterProvider,
      Provider<TimedCache.Factory> timedCacheFactoryProvider,
      Provider<SnsHostEconomy> hostEconomyProvider) {
    this.shoutoutApiProvider = shoutoutApiProvider;
    this.converterProvider = converterProvider;
    this.timedCacheFactoryProvider = timedCacheFactoryProvider;
    this.hostEconomyProvider = hostEconomyProvider;
  }

  @Override
  public Object get() {
    // The four values are fetched in argument order on each call, so every get makes a separate
    // repository from whatever each provider returns at that moment; the order must match the
    // constructor's parameters.
    return new TmgShoutoutsRepository(shoutoutApiProvider.get(), converterProvider.get(), timedCacheFactoryProvider.get(), hostEconomyProvider.get());
  }
}
