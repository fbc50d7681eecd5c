/*
 * Supplies a TaggedApi to Dagger by fetching a TaggedApiComponent from componentProvider and
 * handing it to Api1CompatModule.providesTaggedApi, with no caching of its own.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.TaggedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesTaggedApiFactory implements Factory<TaggedApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesTaggedApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public TaggedApi get() {
    return providesTaggedApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesTaggedApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesTaggedApiFactory(componentProvider);
  }

  /**
   * Usable without an instance; a null from the module method becomes a NullPointerException
   * carrying the message below, so a null is never returned.
   */
  public static TaggedApi providesTaggedApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesTaggedApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
