/*
 * Supplies a VipApi to Dagger by taking a TaggedApiComponent from componentProvider and passing it
 * to Api1CompatModule.providesVipApi, with no caching.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.VipApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesVipApiFactory implements Factory<VipApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesVipApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public VipApi get() {
    return providesVipApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesVipApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesVipApiFactory(componentProvider);
  }

  /**
   * Works without a factory instance; a null from the module becomes a NullPointerException
   * carrying the message below, so no null escapes.
   */
  public static VipApi providesVipApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesVipApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
