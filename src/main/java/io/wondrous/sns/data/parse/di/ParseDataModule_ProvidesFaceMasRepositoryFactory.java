/*
 * Dagger factory for FaceMaskRepository. Each get() resolves the face mask API and the converter
 * from their providers and hands both to ParseDataModule.providesFaceMasRepository. A null result
 * makes it throw NullPointerException with the given message.
 */
package io.wondrous.sns.data.parse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.parse.ParseFaceMaskApi;
import io.wondrous.sns.data.FaceMaskRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

public final class ParseDataModule_ProvidesFaceMasRepositoryFactory implements Factory<FaceMaskRepository> {
  public final Provider<ParseFaceMaskApi> apiProvider;

  public final Provider<ParseConverter> converterProvider;

  public ParseDataModule_ProvidesFaceMasRepositoryFactory(Provider<ParseFaceMaskApi> apiProvider,
      Provider<ParseConverter> converterProvider) {
    this.apiProvider = apiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public FaceMaskRepository get() {
    return Preconditions.checkNotNull(ParseDataModule.providesFaceMasRepository(apiProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the two providers; nothing is built until get() is called.
   */
  public static Factory<FaceMaskRepository> create(Provider<ParseFaceMaskApi> apiProvider,
      Provider<ParseConverter> converterProvider) {
    return new ParseDataModule_ProvidesFaceMasRepositoryFactory(apiProvider, converterProvider);
  }
}
