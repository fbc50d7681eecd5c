/*
 * Creates the countries API from the Retrofit instance that retrofitProvider returns, using
 * Api2Module.provideCountriesApi.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Api2Module_ProvideCountriesApiFactory implements Factory {
  public final Provider<Retrofit> retrofitProvider;

  public Api2Module_ProvideCountriesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    // The Retrofit instance is looked up again on each call. A null API object causes
    // NullPointerException.
    return Preconditions.checkNotNull(
        Api2Module.provideCountriesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
