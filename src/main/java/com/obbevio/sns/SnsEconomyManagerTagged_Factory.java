/*
 * Dagger factory for SnsEconomyManagerTagged. It keeps three providers, and on each get() it asks
 * the context, experiments and currency economy providers in that order and passes the results to
 * a new instance.
 */
package com.obbevio.sns;

import android.content.Context;

import com.obbevio.experiments.StreamExperiments;
import com.obbevio.sns.economy.SnsCurrencyEconomy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsEconomyManagerTagged_Factory implements Factory<SnsEconomyManagerTagged> {
  public final Provider<Context> contextProvider;

  public final Provider<StreamExperiments> experimentsProvider;

  public final Provider<SnsCurrencyEconomy> currencyEconomyProvider;

  public SnsEconomyManagerTagged_Factory(
      Provider<Context> contextProvider,
      Provider<StreamExperiments> experimentsProvider,
      Provider<SnsCurrencyEconomy> currencyEconomyProvider) {
    this.contextProvider = contextProvider;
    this.experimentsProvider = experimentsProvider;
    this.currencyEconomyProvider = currencyEconomyProvider;
  }

  /**
   * Nothing is cached here, so each call creates a separate SnsEconomyManagerTagged; any sharing
   * depends on the scoping of the surrounding component.
   */
  @Override
  public SnsEconomyManagerTagged get() {
    return new SnsEconomyManagerTagged(contextProvider.get(), experimentsProvider.get(), currencyEconomyProvider.get());
  }
}
