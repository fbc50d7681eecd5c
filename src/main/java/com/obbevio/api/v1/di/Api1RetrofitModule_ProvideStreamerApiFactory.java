/*
 * A Dagger Factory that yields a StreamerApi built from a RestAdapter. Each get takes the adapter
 * from its provider and passes it to Api1RetrofitModule.provideStreamerApi.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.StreamerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Creates the implementation of the {@link StreamerApi}
 */

public final class Api1RetrofitModule_ProvideStreamerApiFactory
    implements Factory<StreamerApi> {
  public final Provider<RestAdapter> restAdapterProvider;

  public Api1RetrofitModule_ProvideStreamerApiFactory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public StreamerApi get() {
    return provideStreamerApi(restAdapterProvider.get());
  }

  public static Api1RetrofitModule_ProvideStreamerApiFactory create(
      Provider<RestAdapter> restAdapterProvider) {
    return new Api1RetrofitModule_ProvideStreamerApiFactory(restAdapterProvider);
  }

  public static StreamerApi provideStreamerApi(RestAdapter restAdapter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull( Api1RetrofitModule.provideStreamerApi(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
