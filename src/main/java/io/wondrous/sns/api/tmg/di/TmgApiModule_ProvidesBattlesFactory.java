package io.wondrous.sns.api.tmg.di;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vv.c_2;
import vv.g;

/**
 * Supplies TmgBattlesApi from TmgApiModule. Retrofit and Gson come through providers, so neither
 * is resolved until get() runs.
 */
public final class TmgApiModule_ProvidesBattlesFactory implements c_2 {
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

  /**
   * Callers that already hold a Retrofit and Gson can call this static method without a factory
   * instance. The object from TmgApiModule is returned unchanged.
   */
  public static TmgBattlesApi providesBattles(Retrofit retrofit, Gson gson) {
    TmgBattlesApi battles = TmgApiModule.providesBattles(retrofit, gson);
    g.c(battles);
    return battles;
  }

  @Override
  public TmgBattlesApi get() {
    // Both providers are asked again on every call, Retrofit first, then Gson. Nothing is cached
    // here.
    return providesBattles(retrofitProvider.get(), gsonProvider.get());
  }
}
