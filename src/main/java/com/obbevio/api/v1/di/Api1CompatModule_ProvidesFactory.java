/*
 * Supplies a TaggedAuthAgnosticInterceptor to Dagger: get() takes a TaggedApiComponent from
 * componentProvider and passes it to Api1CompatModule.provides, with no caching here.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesFactory implements Factory<TaggedAuthAgnosticInterceptor> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public TaggedAuthAgnosticInterceptor get() {
    return provides(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesFactory(componentProvider);
  }

  /**
   * Usable without an instance; a null returned by the module method is turned into a
   * NullPointerException with the message below, so callers never receive null.
   */
  public static TaggedAuthAgnosticInterceptor provides(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.provides(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
