/*
 * Dagger factory that builds a new TmgGiftUrl on each get call, taking the TmgEconomyConfig from
 * its provider at that moment.
 */
package io.wondrous.sns.api.tmg.economy.model;

import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgGiftUrl_Factory implements Factory<TmgGiftUrl> {
  public final Provider<TmgEconomyConfig> configProvider;

  public TmgGiftUrl_Factory(Provider<TmgEconomyConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public TmgGiftUrl get() {
    return newInstance(configProvider.get());
  }

  public static TmgGiftUrl_Factory create(Provider<TmgEconomyConfig> configProvider) {
    return new TmgGiftUrl_Factory(configProvider);
  }

  /**
   * Lets a caller build a TmgGiftUrl from a config it already holds, without any provider.
   */
  public static TmgGiftUrl newInstance(TmgEconomyConfig config) {
    return new TmgGiftUrl(config);
  }
}
