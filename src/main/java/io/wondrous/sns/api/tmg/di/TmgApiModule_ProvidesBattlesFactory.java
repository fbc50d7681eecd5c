/*
 * Supplies TmgBattlesApi objects to the injection graph. It takes a Retrofit and a Gson from the
 * two providers stored at construction and passes both to TmgApiModule.providesBattles. The
 * factory keeps no result, so every get() runs the module method again.
 */
package io.wondrous.sns.api.tmg.di;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesBattlesFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  public TmgApiModule_ProvidesBattlesFactory(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TmgApiModule_ProvidesBattlesFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    return new TmgApiModule_ProvidesBattlesFactory(retrofitProvider, gsonProvider);
  }

  public static TmgBattlesApi providesBattles(Retrofit retrofit, Gson gson) {
    TmgBattlesApi battles = TmgApiModule.providesBattles(retrofit, gson);
    // Throws if the module method returned null, so a null battles API never reaches the code
    // being injected.
    Preconditions.checkNotNullFromProvides(battles);
    return battles;
  }

  @Override
  public TmgBattlesApi get() {
    // Java evaluates arguments left to right, so the Retrofit provider is queried before the Gson
    // provider on each call.
    return providesBattles(retrofitProvider.get(), gsonProvider.get());
  }
}
