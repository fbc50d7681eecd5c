/*
 * Dagger factory for SnsCurrencyExperimentEconomy, which receives the app experiments together
 * with both the credits and the gold economy.
 */
package com.obbevio.sns.economy;

import com.obbevio.experiments.AppExperiments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsCurrencyExperimentEconomy_Factory implements Factory<SnsCurrencyExperimentEconomy> {
  public final Provider<AppExperiments> appExperimentsProvider;

  public final Provider<SnsCreditsEconomy> creditsEconomyProvider;

  public final Provider<SnsGoldEconomy> goldEconomyProvider;

  public SnsCurrencyExperimentEconomy_Factory(
      Provider<AppExperiments> appExperimentsProvider,
      Provider<SnsCreditsEconomy> creditsEconomyProvider,
      Provider<SnsGoldEconomy> goldEconomyProvider) {
    this.appExperimentsProvider = appExperimentsProvider;
    this.creditsEconomyProvider = creditsEconomyProvider;
    this.goldEconomyProvider = goldEconomyProvider;
  }

  /**
   * Both economies are resolved on every get(), whatever the created object later uses, so
   * building one instance also builds or fetches a credits economy and a gold economy.
   */
  @Override
  public SnsCurrencyExperimentEconomy get() {
    return new SnsCurrencyExperimentEconomy(appExperimentsProvider.get(), creditsEconomyProvider.get(), goldEconomyProvider.get());
  }
}
