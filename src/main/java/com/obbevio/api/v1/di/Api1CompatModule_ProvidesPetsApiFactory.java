/*
 * Gives Dagger a PetsApi: get() asks componentProvider for a TaggedApiComponent and passes it to
 * Api1CompatModule.providesPetsApi, caching nothing.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PetsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesPetsApiFactory implements Factory<PetsApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesPetsApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public PetsApi get() {
    return providesPetsApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesPetsApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesPetsApiFactory(componentProvider);
  }

  /**
   * Callable without a factory instance; Preconditions.checkNotNull turns a null from the module
   * into a NullPointerException with the message below, so callers never get null.
   */
  public static PetsApi providesPetsApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesPetsApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
