/*
 * Yields a Retrofit derived from another Retrofit and a LuvApiConfig by
 * Api1RetrofitModule.provideAmorRetrofit. get() reads retrofitProvider and then configProvider,
 * passes both to the static method, and rejects a null result.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.config.LuvApiConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideAmorRetrofitFactory implements Provider<Retrofit> {
  /**
   * Supplies the input Retrofit. Because the output is also a Retrofit, this must be a separate
   * provider from this factory, or get() would recurse.
   */
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<LuvApiConfig> configProvider;

  public Api1RetrofitModule_ProvideAmorRetrofitFactory(Provider<Retrofit> retrofitProvider,
      Provider<LuvApiConfig> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideAmorRetrofit(retrofitProvider.get(), configProvider.get());
  }

  public static Api1RetrofitModule_ProvideAmorRetrofitFactory create(
      Provider<Retrofit> retrofitProvider, Provider<LuvApiConfig> configProvider) {
    return new Api1RetrofitModule_ProvideAmorRetrofitFactory(retrofitProvider, configProvider);
  }

  public static Retrofit provideAmorRetrofit(Retrofit retrofit, LuvApiConfig config) {
    Retrofit provided = Api1RetrofitModule.provideAmorRetrofit(retrofit, config);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
