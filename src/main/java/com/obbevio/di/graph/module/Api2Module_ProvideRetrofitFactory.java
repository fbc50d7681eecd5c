/*
 * Builds the Retrofit instance from an Endpoint, a TaggedCallFactory and a Converter.Factory. Each
 * is pulled from its provider on every get() and handed to Api2Module.provideRetrofit.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v2.okhttp3.TaggedCallFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class Api2Module_ProvideRetrofitFactory implements Factory {
  public final Provider<Endpoint> endpointProvider;

  public final Provider<TaggedCallFactory> callFactoryProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public Api2Module_ProvideRetrofitFactory(Provider<Endpoint> endpointProvider,
      Provider<TaggedCallFactory> callFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.endpointProvider = endpointProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Object get() {
    // No Retrofit is cached here, so each call returns whatever the module builds from fresh
    // provider lookups. A null result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        Api2Module.provideRetrofit(endpointProvider.get(), callFactoryProvider.get(), converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
