/*
 * Builds a separate Retrofit from a Gson, an Endpoint and an OkHttpClient by delegating to
 * Api1RetrofitPciModule.providePciRetrofit. Unlike the other Retrofit factories here, it takes
 * neither a Retrofit.Builder nor a base Retrofit. All three inputs come from injected providers
 * and are fetched anew on every get(), and this class keeps no instance.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.obbevio.api.v1.http.Endpoint;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitPciModule_ProvidePciRetrofitFactory implements Provider<Retrofit> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Endpoint> endpointProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public Api1RetrofitPciModule_ProvidePciRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried in argument order: Gson first, then Endpoint, then the client.
    return providePciRetrofit(gsonProvider.get(), endpointProvider.get(), okHttpClientProvider.get());
  }

  public static Api1RetrofitPciModule_ProvidePciRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new Api1RetrofitPciModule_ProvidePciRetrofitFactory(gsonProvider, endpointProvider, okHttpClientProvider);
  }

  public static Retrofit providePciRetrofit(Gson gson, Endpoint endpoint,
      OkHttpClient okHttpClient) {
    Retrofit retrofit = Api1RetrofitPciModule.providePciRetrofit(gson, endpoint, okHttpClient);
    // A null Retrofit from the module fails here with NullPointerException instead of being
    // returned.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
