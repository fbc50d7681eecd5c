/*
 * Supplies an AccountApi made from a Retrofit by Api1RetrofitModule.provideAccountApi. get() reads
 * retrofitProvider each time, and the static method throws if the module returns null.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AccountApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideAccountApiFactory implements Provider<AccountApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideAccountApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideAccountApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Only stores the provider; no Retrofit is requested until get() runs.
    return new Api1RetrofitModule_ProvideAccountApiFactory(retrofitProvider);
  }

  public static AccountApi provideAccountApi(Retrofit retrofit) {
    AccountApi api = Api1RetrofitModule.provideAccountApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
