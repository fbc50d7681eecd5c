/*
 * Supplies a LuvApi to Dagger by taking a TaggedApiComponent from componentProvider and passing it
 * to Api1CompatModule.providesLuvApi, with no caching.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.LuvApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesLuvApiFactory implements Factory<LuvApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesLuvApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public LuvApi get() {
    return providesLuvApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesLuvApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesLuvApiFactory(componentProvider);
  }

  /**
   * Works without an instance; a null result from the module throws NullPointerException with the
   * message below, so a null is never returned.
   */
  public static LuvApi providesLuvApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesLuvApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
