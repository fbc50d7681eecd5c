/*
 * Builds an EconomyViewModel on demand. The constructor only stores three providers, and each
 * get() call pulls one host-economy, one economy-manager and one config-repository value from them
 * and passes them to a new EconomyViewModel.
 */
package io.wondrous.sns.economy;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EconomyViewModel_Factory implements Factory {
  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public EconomyViewModel_Factory(Provider<SnsHostEconomy> hostEconomyProvider,
      Provider<SnsEconomyManager> economyManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.hostEconomyProvider = hostEconomyProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the EconomyViewModel constructor; the providers are read on
    // every call, never when the factory is built.
    return new EconomyViewModel(hostEconomyProvider.get(), economyManagerProvider.get(), configRepositoryProvider.get());
  }
}
