/*
 * A Dagger Factory that yields a TaggedLiveApi. On each get it takes a TaggedApiComponent from its
 * provider and passes it to Api1CompatModule.providesTaggedLiveApi.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.TaggedLiveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory providing the {@link TaggedLiveApi} from a {@link TaggedApiComponent}.
 */

public final class Api1CompatModule_ProvidesTaggedLiveApiFactory
    implements Factory<TaggedLiveApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesTaggedLiveApiFactory(
      Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public TaggedLiveApi get() {
    return providesTaggedLiveApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesTaggedLiveApiFactory create(
      Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesTaggedLiveApiFactory(componentProvider);
  }

  public static TaggedLiveApi providesTaggedLiveApi(TaggedApiComponent component) {
    // A null result from the module method fails here with a NullPointerException carrying the
    // given message, instead of reaching injected code.
    return Preconditions.checkNotNull( Api1CompatModule.providesTaggedLiveApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
