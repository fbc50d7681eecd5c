/*
 * Builds a BouncerRepository by fetching a converter and the bouncer API from their providers and
 * passing both to ParseDataModule.providesBouncerRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseBouncerApi;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesBouncerRepositoryFactory
    implements Factory<BouncerRepository> {
  public final Provider<ParseConverter> converterProvider;

  public final Provider<ParseBouncerApi> bouncerApiProvider;

  public ParseDataModule_ProvidesBouncerRepositoryFactory(
      Provider<ParseConverter> converterProvider, Provider<ParseBouncerApi> bouncerApiProvider) {
    this.converterProvider = converterProvider;
    this.bouncerApiProvider = bouncerApiProvider;
  }

  @Override
  public BouncerRepository get() {
    // Both providers are resolved on each get, so any caching is up to the caller; a null result
    // is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ParseDataModule.providesBouncerRepository(converterProvider.get(), bouncerApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
