/*
 * Dagger factory that builds a VideoGuestRepository from a ParseConverter and a
 * ParseVideoGuestApi. On each get() call it reads both providers and passes their values to
 * ParseDataModule.providesVideoGuestRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseVideoGuestApi;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesVideoGuestRepositoryFactory implements Factory {
  public final Provider<ParseConverter> parseConverterProvider;

  public final Provider<ParseVideoGuestApi> parseVideoGuestApiProvider;

  public ParseDataModule_ProvidesVideoGuestRepositoryFactory(
      Provider<ParseConverter> parseConverterProvider,
      Provider<ParseVideoGuestApi> parseVideoGuestApiProvider) {
    this.parseConverterProvider = parseConverterProvider;
    this.parseVideoGuestApiProvider = parseVideoGuestApiProvider;
  }

  @Override
  public Object get() {
    VideoGuestRepository repository = ParseDataModule.providesVideoGuestRepository(parseConverterProvider.get(), parseVideoGuestApiProvider.get());
    // A null result throws a NullPointerException here, because the provides method is not
    // @Nullable.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
