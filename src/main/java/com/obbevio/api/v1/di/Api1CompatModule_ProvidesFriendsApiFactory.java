/*
 * Hands Dagger a FriendsApi: each get() fetches a TaggedApiComponent from componentProvider and
 * passes it to Api1CompatModule.providesFriendsApi, keeping nothing.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.FriendsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesFriendsApiFactory implements Factory<FriendsApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesFriendsApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FriendsApi get() {
    return providesFriendsApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesFriendsApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesFriendsApiFactory(componentProvider);
  }

  /**
   * Can be called without a factory instance; a null from the module becomes a
   * NullPointerException carrying the message below rather than a returned null.
   */
  public static FriendsApi providesFriendsApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesFriendsApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
