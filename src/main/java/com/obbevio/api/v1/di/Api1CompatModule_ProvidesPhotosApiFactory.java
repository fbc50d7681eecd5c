/*
 * Supplies a PhotosApi to Dagger by fetching a TaggedApiComponent from componentProvider and
 * handing it to Api1CompatModule.providesPhotosApi, with no caching of its own.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PhotosApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesPhotosApiFactory implements Factory<PhotosApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesPhotosApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public PhotosApi get() {
    return providesPhotosApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesPhotosApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesPhotosApiFactory(componentProvider);
  }

  /**
   * Usable without an instance; a null returned by the module becomes a NullPointerException
   * carrying the message below, so no null is returned.
   */
  public static PhotosApi providesPhotosApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesPhotosApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
