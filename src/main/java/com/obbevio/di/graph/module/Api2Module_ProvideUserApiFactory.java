/*
 * Creates the user API from the Retrofit instance that retrofitProvider returns, using
 * Api2Module.provideUserApi.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Api2Module_ProvideUserApiFactory implements Factory {
  public final Provider<Retrofit> retrofitProvider;

  public Api2Module_ProvideUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    // Each call looks up Retrofit again and asks the module anew. A null API object triggers
    // NullPointerException.
    return Preconditions.checkNotNull(
        Api2Module.provideUserApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
