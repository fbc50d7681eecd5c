/*
 * Supplies TmgLiveApi objects by passing a Retrofit and a Gson from two stored providers to
 * TmgApiModule.providesLive. The providers are fixed at construction, and nothing else is kept.
 */
package io.wondrous.sns.api.tmg.di;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.live.TmgLiveApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesLiveFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  public TmgApiModule_ProvidesLiveFactory(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TmgApiModule_ProvidesLiveFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    return new TmgApiModule_ProvidesLiveFactory(retrofitProvider, gsonProvider);
  }

  public static TmgLiveApi providesLive(Retrofit retrofit, Gson gson) {
    TmgLiveApi live = TmgApiModule.providesLive(retrofit, gson);
    // A null live API from the module method is rejected here with an exception.
    Preconditions.checkNotNullFromProvides(live);
    return live;
  }

  @Override
  public TmgLiveApi get() {
    // Each call reads both providers again in argument order, Retrofit then Gson, and builds the
    // result anew.
    return providesLive(retrofitProvider.get(), gsonProvider.get());
  }
}
