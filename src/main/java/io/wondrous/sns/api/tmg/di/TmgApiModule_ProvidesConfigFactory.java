/*
 * Supplies TmgConfigApi objects by handing the Retrofit from the stored provider to
 * TmgApiModule.providesConfig and checking the result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.config.TmgConfigApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesConfigFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesConfigFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesConfigFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesConfigFactory(retrofitProvider);
  }

  public static TmgConfigApi providesConfig(Retrofit retrofit) {
    TmgConfigApi config = TmgApiModule.providesConfig(retrofit);
    // If the module method returns null, this check throws instead of returning it.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  @Override
  public TmgConfigApi get() {
    // The factory holds no instance of its own, so each call builds the result through the module
    // method.
    return providesConfig(retrofitProvider.get());
  }
}
