/*
 * Gives Dagger a StoreApi: get() asks componentProvider for a TaggedApiComponent and passes it to
 * Api1CompatModule.providesStoreApi, with no caching.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.StoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesStoreApiFactory implements Factory<StoreApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesStoreApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public StoreApi get() {
    return providesStoreApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesStoreApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesStoreApiFactory(componentProvider);
  }

  /**
   * Works without a factory instance; Preconditions.checkNotNull turns a null from the module into
   * a NullPointerException with the message below.
   */
  public static StoreApi providesStoreApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesStoreApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
