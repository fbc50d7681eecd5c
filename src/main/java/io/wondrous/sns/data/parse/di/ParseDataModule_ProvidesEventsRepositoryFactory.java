/*
 * Produces the AnnouncementsRepository from a converter and the announcements API, delegating to
 * ParseDataModule.providesEventsRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseAnnouncementsApi;
import io.wondrous.sns.data.AnnouncementsRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wires this factory to announcementsRepo and memoizes it through DoubleCheck.
 */
public final class ParseDataModule_ProvidesEventsRepositoryFactory
    implements Factory<AnnouncementsRepository> {
  public final Provider<ParseConverter> converterProvider;

  public final Provider<ParseAnnouncementsApi> announcementsApiProvider;

  public ParseDataModule_ProvidesEventsRepositoryFactory(
      Provider<ParseConverter> converterProvider,
      Provider<ParseAnnouncementsApi> announcementsApiProvider) {
    this.converterProvider = converterProvider;
    this.announcementsApiProvider = announcementsApiProvider;
  }

  @Override
  public AnnouncementsRepository get() {
    // Both dependencies are fetched on each call, converter first; a null return from the module
    // method ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ParseDataModule.providesEventsRepository(converterProvider.get(), announcementsApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
