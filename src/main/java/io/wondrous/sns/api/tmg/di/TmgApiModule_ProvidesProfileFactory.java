/*
 * Turns a Retrofit into a TmgProfileApi via TmgApiModule.providesProfile, with a null check on
 * what comes back.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.profile.TmgProfileApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesProfileFactory implements Factory {
  /**
   * Not resolved in the constructor, so wiring this factory costs nothing until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesProfileFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesProfileFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesProfileFactory(retrofitProvider);
  }

  /**
   * Lets callers that already hold a Retrofit bypass the provider while keeping the same null
   * check.
   */
  public static TmgProfileApi providesProfile(Retrofit retrofit) {
    TmgProfileApi api = TmgApiModule.providesProfile(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgProfileApi get() {
    return providesProfile(retrofitProvider.get());
  }
}
