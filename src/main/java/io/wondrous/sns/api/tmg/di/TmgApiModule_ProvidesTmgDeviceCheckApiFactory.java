/*
 * Supplies a TmgDeviceCheckApi from TmgApiModule.providesTmgDeviceCheckApi, using the Retrofit its
 * provider returns and rejecting a null result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.devicecheck.TmgDeviceCheckApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesTmgDeviceCheckApiFactory implements Factory {
  /**
   * Queried only when get() runs, so no Retrofit is created while the object graph is being wired.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesTmgDeviceCheckApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesTmgDeviceCheckApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesTmgDeviceCheckApiFactory(retrofitProvider);
  }

  public static TmgDeviceCheckApi providesTmgDeviceCheckApi(Retrofit retrofit) {
    TmgDeviceCheckApi api = TmgApiModule.providesTmgDeviceCheckApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgDeviceCheckApi get() {
    // Nothing is stored between calls; each one reaches the provider and the module again.
    return providesTmgDeviceCheckApi(retrofitProvider.get());
  }
}
