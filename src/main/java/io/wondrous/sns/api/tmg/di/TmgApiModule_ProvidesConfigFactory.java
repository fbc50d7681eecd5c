package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.config.TmgConfigApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vv.c_2;
import vv.g;

/**
 * Supplies TmgConfigApi from TmgApiModule. It needs only Retrofit, which is resolved lazily.
 */
public final class TmgApiModule_ProvidesConfigFactory implements c_2 {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesConfigFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesConfigFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesConfigFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already have a Retrofit. The module's object is returned
   * unchanged.
   */
  public static TmgConfigApi providesConfig(Retrofit retrofit) {
    TmgConfigApi config = TmgApiModule.providesConfig(retrofit);
    g.c(config);
    return config;
  }

  @Override
  public TmgConfigApi get() {
    // The provider is asked again each call, with no caching here.
    return providesConfig(retrofitProvider.get());
  }
}
