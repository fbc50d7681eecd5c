/*
 * Dagger factory that asks its one provider for a ParseSettingsApi on each get() and hands it to
 * ParseDataModule.providesSettingsRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseSettingsApi;
import io.wondrous.sns.data.SettingsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesSettingsRepositoryFactory implements Factory {
  public final Provider<ParseSettingsApi> parseSettingsApiProvider;

  public ParseDataModule_ProvidesSettingsRepositoryFactory(
      Provider<ParseSettingsApi> parseSettingsApiProvider) {
    this.parseSettingsApiProvider = parseSettingsApiProvider;
  }

  @Override
  public Object get() {
    SettingsRepository repository = ParseDataModule.providesSettingsRepository(parseSettingsApiProvider.get());
    // A null repository fails here with a NullPointerException, because the provides method does
    // not allow null.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
