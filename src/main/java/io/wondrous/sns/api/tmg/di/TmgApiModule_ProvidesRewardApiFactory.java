/*
 * Obtains a TmgRewardApi from TmgApiModule.providesRewardApi, using the Retrofit supplied by its
 * provider, and fails on a null result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesRewardApiFactory implements Factory {
  /**
   * Deferred lookup: creating the factory never touches the Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesRewardApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesRewardApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesRewardApiFactory(retrofitProvider);
  }

  public static TmgRewardApi providesRewardApi(Retrofit retrofit) {
    TmgRewardApi api = TmgApiModule.providesRewardApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgRewardApi get() {
    // Calls back into the provider and the module each time, so repeated calls need not return the
    // same object.
    return providesRewardApi(retrofitProvider.get());
  }
}
