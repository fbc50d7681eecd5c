/*
 * Provides a MessagesApi by passing a Retrofit from retrofitProvider to
 * Api1RetrofitModule.provideMessagesApi and throwing if the result is null.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.MessagesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideMessagesApiFactory implements Provider<MessagesApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideMessagesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesApi get() {
    return provideMessagesApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideMessagesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideMessagesApiFactory(retrofitProvider);
  }

  public static MessagesApi provideMessagesApi(Retrofit retrofit) {
    // The Retrofit argument is passed straight through; this method checks only what the module
    // returns for null, not its input.
    MessagesApi api = Api1RetrofitModule.provideMessagesApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
