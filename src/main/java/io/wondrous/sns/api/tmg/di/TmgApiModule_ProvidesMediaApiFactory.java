/*
 * Supplies TmgMediaApi objects by passing the Retrofit from the stored provider to
 * TmgApiModule.providesMediaApi and checking the result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.media.TmgMediaApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesMediaApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesMediaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesMediaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesMediaApiFactory(retrofitProvider);
  }

  public static TmgMediaApi providesMediaApi(Retrofit retrofit) {
    TmgMediaApi mediaApi = TmgApiModule.providesMediaApi(retrofit);
    // The check throws instead of handing a null media API on to callers.
    Preconditions.checkNotNullFromProvides(mediaApi);
    return mediaApi;
  }

  @Override
  public TmgMediaApi get() {
    // The factory keeps no instance, so each call goes through the provider and the module method.
    return providesMediaApi(retrofitProvider.get());
  }
}
