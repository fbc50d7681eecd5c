/*
 * Supplies the countries repository from ApplicationModule.provideCountriesRepo, backed by the
 * CountriesApi that countriesApiProvider returns.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v2.CountriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCountriesRepoFactory implements Factory {
  public final Provider<CountriesApi> countriesApiProvider;

  public ApplicationModule_ProvideCountriesRepoFactory(Provider<CountriesApi> countriesApiProvider) {
    this.countriesApiProvider = countriesApiProvider;
  }

  @Override
  public Object get() {
    // The CountriesApi is looked up on every call, and the factory keeps no repository. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideCountriesRepo(countriesApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
