/*
 * A Dagger Factory for the RestAdapter from Api1RetrofitModule. Each get reads Gson, Client,
 * Endpoint, ErrorHandler and TaggedApiLogger from their providers and passes them to
 * provideRestAdapter. The StreamerApi and TaggedLiveApi factories in this package take a
 * Provider<RestAdapter>, which this class can fill. create only forwards to the constructor.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Dagger factory providing the api v1 RestAdapter.
 */

public final class Api1RetrofitModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Client> clientProvider;

  public final Provider<Endpoint> endpointProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<TaggedApiLogger> loggerProvider;

  public Api1RetrofitModule_ProvideRestAdapterFactory(
      Provider<Gson> gsonProvider,
      Provider<Client> clientProvider,
      Provider<Endpoint> endpointProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TaggedApiLogger> loggerProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.endpointProvider = endpointProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RestAdapter get() {
    // Every call asks all five providers again, so any scoping depends on the providers passed in,
    // not on this class.
    return provideRestAdapter(
        gsonProvider.get(),
        clientProvider.get(),
        endpointProvider.get(),
        errorHandlerProvider.get(),
        loggerProvider.get());
  }

  public static Api1RetrofitModule_ProvideRestAdapterFactory create(
      Provider<Gson> gsonProvider,
      Provider<Client> clientProvider,
      Provider<Endpoint> endpointProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TaggedApiLogger> loggerProvider) {
    return new Api1RetrofitModule_ProvideRestAdapterFactory(
        gsonProvider, clientProvider, endpointProvider, errorHandlerProvider, loggerProvider);
  }

  public static RestAdapter provideRestAdapter(
      Gson gson,
      Client client,
      Endpoint endpoint,
      ErrorHandler errorHandler,
      TaggedApiLogger logger) {
    // A null result from the module method fails here with a NullPointerException carrying the
    // given message.
    return Preconditions.checkNotNull( Api1RetrofitModule.provideRestAdapter(gson, client, endpoint, errorHandler, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
