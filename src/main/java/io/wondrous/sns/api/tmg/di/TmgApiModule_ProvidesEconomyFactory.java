/*
 * Supplies TmgEconomyApi objects by reading a Retrofit from the stored provider and passing it to
 * TmgApiModule.providesEconomy.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesEconomyFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesEconomyFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesEconomyFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesEconomyFactory(retrofitProvider);
  }

  public static TmgEconomyApi providesEconomy(Retrofit retrofit) {
    TmgEconomyApi economy = TmgApiModule.providesEconomy(retrofit);
    // This check turns a null module result into an immediate failure instead of a null handed to
    // callers.
    Preconditions.checkNotNullFromProvides(economy);
    return economy;
  }

  @Override
  public TmgEconomyApi get() {
    // The factory keeps no result, so each call goes through the provider and the module method
    // again.
    return providesEconomy(retrofitProvider.get());
  }
}
