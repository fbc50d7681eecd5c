/*
 * Connects AuthApi requests to Api1RetrofitModule.provideAuthApi. get() reads retrofitProvider on
 * each call, while the static provideAuthApi lets a caller that already holds a Retrofit skip the
 * provider.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AuthApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * One Retrofit in, one AuthApi out, and the result goes through the null check before it is
 * returned.
 */
public final class Api1RetrofitModule_ProvideAuthApiFactory implements Provider<AuthApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideAuthApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Creating the factory does not touch retrofitProvider; the Retrofit is first requested inside
    // get().
    return new Api1RetrofitModule_ProvideAuthApiFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi(Retrofit retrofit) {
    AuthApi api = Api1RetrofitModule.provideAuthApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
