/*
 * Gives Dagger an ExploreApi by taking a TaggedApiComponent from componentProvider and passing it
 * to Api1CompatModule.providesExploreApi; the factory itself caches nothing.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.ExploreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesExploreApiFactory implements Factory<ExploreApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesExploreApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ExploreApi get() {
    return providesExploreApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesExploreApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesExploreApiFactory(componentProvider);
  }

  /**
   * Callable without a factory instance; if the module returns null, a NullPointerException with
   * the message below is thrown, so a null is never handed out.
   */
  public static ExploreApi providesExploreApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesExploreApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
