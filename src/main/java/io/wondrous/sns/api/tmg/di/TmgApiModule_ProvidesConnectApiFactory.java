/*
 * Supplies TmgConnectApi objects. The only input is a Retrofit, read from the provider given at
 * construction and passed to TmgApiModule.providesConnectApi.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.connect.TmgConnectApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesConnectApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesConnectApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesConnectApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesConnectApiFactory(retrofitProvider);
  }

  public static TmgConnectApi providesConnectApi(Retrofit retrofit) {
    TmgConnectApi connectApi = TmgApiModule.providesConnectApi(retrofit);
    // The check stops a null connect API from leaving this method.
    Preconditions.checkNotNullFromProvides(connectApi);
    return connectApi;
  }

  @Override
  public TmgConnectApi get() {
    // A fresh Retrofit lookup and module call happen on every get(). This factory stores no
    // earlier result.
    return providesConnectApi(retrofitProvider.get());
  }
}
