/*
 * Supplies a PciApi to Dagger by taking a TaggedApiComponent from componentProvider and passing it
 * to Api1CompatModule.providesPciApi, with no caching.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PciApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesPciApiFactory implements Factory<PciApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesPciApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public PciApi get() {
    return providesPciApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesPciApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesPciApiFactory(componentProvider);
  }

  /**
   * Works without an instance; a null result from the module throws NullPointerException with the
   * message below, so a null is never handed out.
   */
  public static PciApi providesPciApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesPciApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
