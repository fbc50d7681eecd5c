/*
 * Assembles a Retrofit.Builder by handing an Endpoint, a Gson and a TaggedApiErrorHandler to
 * Api1Module.providesRetrofitBuilder. get() pulls each dependency from its own provider and
 * delegates to the static method, which rejects a null builder.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.retrofit2.TaggedApiErrorHandler;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1Module_ProvidesRetrofitBuilderFactory implements Provider<Retrofit.Builder> {
  public final Provider<Endpoint> endpointProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<TaggedApiErrorHandler> handlerProvider;

  public Api1Module_ProvidesRetrofitBuilderFactory(
      Provider<Endpoint> endpointProvider,
      Provider<Gson> gsonProvider,
      Provider<TaggedApiErrorHandler> handlerProvider) {
    this.endpointProvider = endpointProvider;
    this.gsonProvider = gsonProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The three providers are asked left to right on each call: endpoint, then Gson, then handler.
    // If one of them throws, the later ones are not asked and the module method does not run.
    return providesRetrofitBuilder(endpointProvider.get(), gsonProvider.get(), handlerProvider.get());
  }

  public static Api1Module_ProvidesRetrofitBuilderFactory create(
      Provider<Endpoint> endpointProvider,
      Provider<Gson> gsonProvider,
      Provider<TaggedApiErrorHandler> handlerProvider) {
    return new Api1Module_ProvidesRetrofitBuilderFactory(endpointProvider, gsonProvider, handlerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies get the same null check without
   * going through providers.
   */
  public static Retrofit.Builder providesRetrofitBuilder(Endpoint endpoint, Gson gson,
      TaggedApiErrorHandler handler) {
    Retrofit.Builder builder = Api1Module.providesRetrofitBuilder(endpoint, gson, handler);
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // builder.
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
