/*
 * Hands Dagger a TaggedAuthAgnosticApi: get() takes a TaggedApiComponent from componentProvider
 * and passes it to Api1CompatModule.providesTaggedAuthAgnosticApi, keeping nothing between calls.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.TaggedAuthAgnosticApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory implements Factory<TaggedAuthAgnosticApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public TaggedAuthAgnosticApi get() {
    // The component is fetched from componentProvider again on every call, so whatever that
    // provider returns decides reuse.
    return providesTaggedAuthAgnosticApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory(componentProvider);
  }

  /**
   * Callable without an instance; a null result from the module throws NullPointerException with
   * the message below rather than being returned.
   */
  public static TaggedAuthAgnosticApi providesTaggedAuthAgnosticApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesTaggedAuthAgnosticApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
