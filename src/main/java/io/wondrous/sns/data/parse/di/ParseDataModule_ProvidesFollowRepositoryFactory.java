/*
 * Produces a FollowRepository by passing a converter and the follow API, each fetched from its
 * provider, to ParseDataModule.providesFollowRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseFollowApi;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesFollowRepositoryFactory
    implements Factory<FollowRepository> {
  public final Provider<ParseConverter> converterProvider;

  public final Provider<ParseFollowApi> followApiProvider;

  public ParseDataModule_ProvidesFollowRepositoryFactory(
      Provider<ParseConverter> converterProvider, Provider<ParseFollowApi> followApiProvider) {
    this.converterProvider = converterProvider;
    this.followApiProvider = followApiProvider;
  }

  @Override
  public FollowRepository get() {
    // No caching here: each get calls the module method again unless it is wrapped, as the
    // component does with DoubleCheck; a null result fails with NullPointerException.
    return Preconditions.checkNotNull(
        ParseDataModule.providesFollowRepository(converterProvider.get(), followApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
