/*
 * Dagger factory that builds a new DiamondDialogViewModel on each get(). It uses two Boolean flags
 * plus the economy manager and config repository.
 */
package io.wondrous.sns.economy.diamonddialog;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DiamondDialogViewModel_Factory implements Factory {
  /**
   * Both Boolean providers have the same type, so only their position separates them.
   */
  public final Provider<Boolean> isBroadcasterProvider;

  public final Provider<Boolean> showBuyMoreProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public DiamondDialogViewModel_Factory(Provider<Boolean> isBroadcasterProvider,
      Provider<Boolean> showBuyMoreProvider, Provider<SnsEconomyManager> economyManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.isBroadcasterProvider = isBroadcasterProvider;
    this.showBuyMoreProvider = showBuyMoreProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    // The isBroadcaster flag is passed first and showBuyMore second. Swapping those two providers
    // would still compile but would mix up the flags.
    return new DiamondDialogViewModel(isBroadcasterProvider.get(), showBuyMoreProvider.get(), economyManagerProvider.get(), configRepositoryProvider.get());
  }
}
