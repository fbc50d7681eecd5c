/*
 * Supplies TmgStreamerBonusApi for injection. get takes Retrofit from the provider and routes it
 * through the static providesStreamerBonusApi, which calls the module method and rejects a null
 * result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesStreamerBonusApiFactory implements Factory<TmgStreamerBonusApi> {
  public final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesStreamerBonusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TmgStreamerBonusApi get() {
    // Each call repeats the module call, so caching, if any, comes from the provider or the
    // component scope.
    return providesStreamerBonusApi(retrofitProvider.get());
  }

  public static TmgApiModule_ProvidesStreamerBonusApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesStreamerBonusApiFactory(retrofitProvider);
  }

  public static TmgStreamerBonusApi providesStreamerBonusApi(Retrofit retrofit) {
    TmgStreamerBonusApi instance =TmgApiModule.providesStreamerBonusApi(retrofit);
    // A null instance stops here with a NullPointerException naming the broken contract, rather
    // than failing later where the API is used.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
