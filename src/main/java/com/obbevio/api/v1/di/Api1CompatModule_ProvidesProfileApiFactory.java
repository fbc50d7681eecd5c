/*
 * Supplies a ProfileApi to Dagger by taking a TaggedApiComponent from componentProvider and
 * passing it to Api1CompatModule.providesProfileApi; the factory caches nothing.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesProfileApiFactory implements Factory<ProfileApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesProfileApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ProfileApi get() {
    return providesProfileApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesProfileApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesProfileApiFactory(componentProvider);
  }

  /**
   * Callable without an instance; if the module method returns null, a NullPointerException with
   * the message below is thrown, so callers never receive null.
   */
  public static ProfileApi providesProfileApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesProfileApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
