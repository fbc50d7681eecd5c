/*
 * Supplies a PhotosApi by handing the Retrofit from retrofitProvider to
 * Api1RetrofitModule.providePhotosApi, re-running that chain on each get() since nothing is
 * stored.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PhotosApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvidePhotosApiFactory implements Provider<PhotosApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvidePhotosApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhotosApi get() {
    return providePhotosApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvidePhotosApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvidePhotosApiFactory(retrofitProvider);
  }

  public static PhotosApi providePhotosApi(Retrofit retrofit) {
    PhotosApi api = Api1RetrofitModule.providePhotosApi(retrofit);
    // Fails with NullPointerException when the module method yields null, so a PhotosApi handed
    // out is never null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
