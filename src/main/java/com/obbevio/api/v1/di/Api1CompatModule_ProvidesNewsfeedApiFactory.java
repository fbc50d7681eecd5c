/*
 * Hands Dagger a NewsfeedApi: each get() takes a TaggedApiComponent from componentProvider and
 * passes it to Api1CompatModule.providesNewsfeedApi, keeping nothing between calls.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.NewsfeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesNewsfeedApiFactory implements Factory<NewsfeedApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesNewsfeedApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public NewsfeedApi get() {
    return providesNewsfeedApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesNewsfeedApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesNewsfeedApiFactory(componentProvider);
  }

  /**
   * Can be called without a factory instance; if the module returns null, a NullPointerException
   * with the message below is thrown rather than returning null.
   */
  public static NewsfeedApi providesNewsfeedApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesNewsfeedApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
