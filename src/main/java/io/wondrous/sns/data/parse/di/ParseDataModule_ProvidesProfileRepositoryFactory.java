/*
 * Dagger factory that builds a ProfileRepository by passing a ParseConverter, a ParseProfileApi
 * and a TimedCache.Factory to ParseDataModule.providesProfileRepository. The three providers are
 * stored at construction and asked for a value again on every get() call. Whether the same
 * instances come back each time depends on how those providers are scoped.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseProfileApi;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesProfileRepositoryFactory implements Factory {
  public final Provider<ParseConverter> parseConverterProvider;

  public final Provider<ParseProfileApi> parseProfileApiProvider;

  public final Provider<TimedCache.Factory> timedCacheFactoryProvider;

  public ParseDataModule_ProvidesProfileRepositoryFactory(
      Provider<ParseConverter> parseConverterProvider,
      Provider<ParseProfileApi> parseProfileApiProvider,
      Provider<TimedCache.Factory> timedCacheFactoryProvider) {
    this.parseConverterProvider = parseConverterProvider;
    this.parseProfileApiProvider = parseProfileApiProvider;
    this.timedCacheFactoryProvider = timedCacheFactoryProvider;
  }

  @Override
  public Object get() {
    ProfileRepository repository = ParseDataModule.providesProfileRepository(parseConverterProvider.get(), parseProfileApiProvider.get(), timedCacheFactoryProvider.get());
    // The module method is not marked @Nullable, so a null result stops here with a
    // NullPointerException carrying this message instead of reaching the caller.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
