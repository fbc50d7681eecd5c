/*
 * Supplies the RelationsApi by passing a Retrofit to TmgApiModule.providesRelationsApi and
 * rejecting a null result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.relations.internal.RelationsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesRelationsApiFactory implements Factory {
  /**
   * One Retrofit is requested per get() call; the factory stores nothing else.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesRelationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesRelationsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesRelationsApiFactory(retrofitProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, instead of a null reaching
   * whatever consumes the RelationsApi.
   */
  public static RelationsApi providesRelationsApi(Retrofit retrofit) {
    RelationsApi api = TmgApiModule.providesRelationsApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public RelationsApi get() {
    return providesRelationsApi(retrofitProvider.get());
  }
}
