/*
 * Hands Dagger an AnnouncementsApi: get() fetches a TaggedApiComponent from componentProvider and
 * passes it to Api1CompatModule.providesAnnouncementsApi, with no caching here.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AnnouncementsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesAnnouncementsApiFactory implements Factory<AnnouncementsApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesAnnouncementsApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AnnouncementsApi get() {
    return providesAnnouncementsApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesAnnouncementsApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesAnnouncementsApiFactory(componentProvider);
  }

  /**
   * Works without a factory instance; Preconditions.checkNotNull turns a null result from the
   * module into a NullPointerException with the message below, so callers never get null.
   */
  public static AnnouncementsApi providesAnnouncementsApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesAnnouncementsApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
