/*
 * Produces a BrowseApi for Dagger by pulling a TaggedApiComponent from componentProvider and
 * handing it to Api1CompatModule.providesBrowseApi, with no caching of its own.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.BrowseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesBrowseApiFactory implements Factory<BrowseApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesBrowseApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public BrowseApi get() {
    return providesBrowseApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesBrowseApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesBrowseApiFactory(componentProvider);
  }

  /**
   * Callable without a factory instance; a null result from the module throws NullPointerException
   * with the message below, so no null binding escapes.
   */
  public static BrowseApi providesBrowseApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesBrowseApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
