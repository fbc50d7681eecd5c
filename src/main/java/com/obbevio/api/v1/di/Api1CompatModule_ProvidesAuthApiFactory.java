/*
 * Supplies AuthApi to Dagger: each get() asks componentProvider for a TaggedApiComponent and
 * passes it to Api1CompatModule.providesAuthApi, caching nothing.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesAuthApiFactory implements Factory<AuthApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesAuthApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AuthApi get() {
    return providesAuthApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesAuthApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesAuthApiFactory(componentProvider);
  }

  /**
   * Usable without an instance; a null from the module method is turned into a
   * NullPointerException carrying the message below rather than being returned.
   */
  public static AuthApi providesAuthApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesAuthApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
