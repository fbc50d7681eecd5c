/*
 * Hands Dagger a PlacesApi: each get() takes a TaggedApiComponent from componentProvider and
 * passes it to Api1CompatModule.providesPlacesApi, keeping nothing between calls.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesPlacesApiFactory implements Factory<PlacesApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesPlacesApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public PlacesApi get() {
    return providesPlacesApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesPlacesApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesPlacesApiFactory(componentProvider);
  }

  /**
   * Can be called without a factory instance; a null from the module throws NullPointerException
   * with the message below rather than being returned.
   */
  public static PlacesApi providesPlacesApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesPlacesApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
