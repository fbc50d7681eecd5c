/*
 * Dagger factory that builds an UpcomingShowsRepository from a ParseConverter and a
 * ParseUpcomingShowsApi. Both providers are read on every get() call, and their values are passed
 * to ParseDataModule.providesUpcomingShowsRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseUpcomingShowsApi;
import io.wondrous.sns.data.UpcomingShowsRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesUpcomingShowsRepositoryFactory implements Factory {
  public final Provider<ParseConverter> parseConverterProvider;

  public final Provider<ParseUpcomingShowsApi> parseUpcomingShowsApiProvider;

  public ParseDataModule_ProvidesUpcomingShowsRepositoryFactory(
      Provider<ParseConverter> parseConverterProvider,
      Provider<ParseUpcomingShowsApi> parseUpcomingShowsApiProvider) {
    this.parseConverterProvider = parseConverterProvider;
    this.parseUpcomingShowsApiProvider = parseUpcomingShowsApiProvider;
  }

  @Override
  public Object get() {
    UpcomingShowsRepository repository = ParseDataModule.providesUpcomingShowsRepository(parseConverterProvider.get(), parseUpcomingShowsApiProvider.get());
    // A null result throws a NullPointerException with this message, so callers never receive null
    // from this factory.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
