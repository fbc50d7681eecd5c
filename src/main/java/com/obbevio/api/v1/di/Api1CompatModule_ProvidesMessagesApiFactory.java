/*
 * Supplies a MessagesApi to Dagger by fetching a TaggedApiComponent from componentProvider and
 * passing it to Api1CompatModule.providesMessagesApi, with no caching of its own.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.MessagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesMessagesApiFactory implements Factory<MessagesApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesMessagesApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public MessagesApi get() {
    return providesMessagesApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesMessagesApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesMessagesApiFactory(componentProvider);
  }

  /**
   * Usable without an instance; a null from the module method is turned into a
   * NullPointerException carrying the message below instead of being returned.
   */
  public static MessagesApi providesMessagesApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesMessagesApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
