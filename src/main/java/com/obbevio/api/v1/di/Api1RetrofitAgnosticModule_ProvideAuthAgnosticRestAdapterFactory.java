/*
 * A Dagger Factory that builds a RestAdapter through Api1RetrofitAgnosticModule. Each get pulls a
 * Gson, Client, Endpoint and TaggedApiLogger from their providers and passes them to the static
 * provideAuthAgnosticRestAdapter. Unlike the RestAdapter factory in Api1RetrofitModule, it takes
 * no ErrorHandler. create and the constructor are interchangeable ways to wire the four providers.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Dagger factory providing the auth-agnostic api v1 RestAdapter.
 */

public final class Api1RetrofitAgnosticModule_ProvideAuthAgnosticRestAdapterFactory
    implements Factory<RestAdapter> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Client> clientProvider;

  public final Provider<Endpoint> endpointProvider;

  public final Provider<TaggedApiLogger> loggerProvider;

  public Api1RetrofitAgnosticModule_ProvideAuthAgnosticRestAdapterFactory(
      Provider<Gson> gsonProvider,
      Provider<Client> clientProvider,
      Provider<Endpoint> endpointProvider,
      Provider<TaggedApiLogger> loggerProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.endpointProvider = endpointProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RestAdapter get() {
    // The providers are read in parameter order on every call; no result is cached here.
    return provideAuthAgnosticRestAdapter(
        gsonProvider.get(), clientProvider.get(), endpointProvider.get(), loggerProvider.get());
  }

  public static Api1RetrofitAgnosticModule_ProvideAuthAgnosticRestAdapterFactory create(
      Provider<Gson> gsonProvider,
      Provider<Client> clientProvider,
      Provider<Endpoint> endpointProvider,
      Provider<TaggedApiLogger> loggerProvider) {
    return new Api1RetrofitAgnosticModule_ProvideAuthAgnosticRestAdapterFactory(
        gsonProvider, clientProvider, endpointProvider, loggerProvider);
  }

  public static RestAdapter provideAuthAgnosticRestAdapter(
      Gson gson, Client client, Endpoint endpoint, TaggedApiLogger logger) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull( Api1RetrofitAgnosticModule.provideAuthAgnosticRestAdapter(gson, client, endpoint, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
