/*
 * Supplies an AccountApi to Dagger by taking a TaggedApiComponent from componentProvider and
 * passing it to Api1CompatModule.providesAccountApi; the factory keeps nothing between calls.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesAccountApiFactory implements Factory<AccountApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesAccountApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AccountApi get() {
    return providesAccountApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesAccountApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesAccountApiFactory(componentProvider);
  }

  /**
   * Can be called without a factory instance; a null from the module method becomes a
   * NullPointerException carrying the message below, so a null is never returned.
   */
  public static AccountApi providesAccountApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesAccountApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
