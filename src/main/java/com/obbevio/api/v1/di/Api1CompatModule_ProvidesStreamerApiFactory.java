/*
 * A Dagger Factory that yields a StreamerApi. On each get it asks the provider for a
 * TaggedApiComponent and passes it to Api1CompatModule.providesStreamerApi.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.StreamerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory providing the {@link StreamerApi} from a {@link TaggedApiComponent}.
 */

public final class Api1CompatModule_ProvidesStreamerApiFactory implements Factory<StreamerApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesStreamerApiFactory(
      Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public StreamerApi get() {
    return providesStreamerApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesStreamerApiFactory create(
      Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesStreamerApiFactory(componentProvider);
  }

  public static StreamerApi providesStreamerApi(TaggedApiComponent component) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull( Api1CompatModule.providesStreamerApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
