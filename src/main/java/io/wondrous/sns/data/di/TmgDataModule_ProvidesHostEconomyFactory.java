/*
 * Produces the host economy through TmgDataModule.providesHostEconomy, which receives an already
 * resolved SnsHostEconomy alongside an unresolved TmgHostEconomy provider.
 */
package io.wondrous.sns.data.di;

import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesHostEconomyFactory implements Factory {
  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public final Provider<TmgHostEconomy> tmgHostEconomyProvider;

  public TmgDataModule_ProvidesHostEconomyFactory(Provider<SnsHostEconomy> hostEconomyProvider,
      Provider<TmgHostEconomy> tmgHostEconomyProvider) {
    this.hostEconomyProvider = hostEconomyProvider;
    this.tmgHostEconomyProvider = tmgHostEconomyProvider;
  }

  @Override
  public Object get() {
    // Because the TMG economy arrives as a provider, it is only obtained if providesHostEconomy
    // calls get on it, while the SnsHostEconomy is resolved on every call here. A null result
    // fails fast.
    return Preconditions.checkNotNull(TmgDataModule.providesHostEconomy(hostEconomyProvider.get(), tmgHostEconomyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
