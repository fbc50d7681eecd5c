/*
 * Produces a LuvApi from two Retrofit instances and a LuvApiConfig via
 * Api1RetrofitModule.provideLuvApi. get() reads retrofitProvider, otherRetrofitProvider and
 * configProvider in that order, and the static method turns a null result into a
 * NullPointerException.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.LuvApi;
import com.obbevio.api.v1.config.LuvApiConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideLuvApiFactory implements Provider<LuvApi> {
  public final Provider<Retrofit> retrofitProvider;

  /**
   * Has the same type as retrofitProvider, so the two are told apart only by position. Swapping
   * them in create() or the constructor still compiles, but the module method then receives the
   * two Retrofits the other way round.
   */
  public final Provider<Retrofit> otherRetrofitProvider;

  public final Provider<LuvApiConfig> configProvider;

  public Api1RetrofitModule_ProvideLuvApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> otherRetrofitProvider, Provider<LuvApiConfig> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.otherRetrofitProvider = otherRetrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LuvApi get() {
    return provideLuvApi(retrofitProvider.get(), otherRetrofitProvider.get(), configProvider.get());
  }

  public static Api1RetrofitModule_ProvideLuvApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> otherRetrofitProvider, Provider<LuvApiConfig> configProvider) {
    return new Api1RetrofitModule_ProvideLuvApiFactory(retrofitProvider, otherRetrofitProvider, configProvider);
  }

  public static LuvApi provideLuvApi(Retrofit retrofit, Retrofit otherRetrofit,
      LuvApiConfig config) {
    LuvApi api = Api1RetrofitModule.provideLuvApi(retrofit, otherRetrofit, config);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
