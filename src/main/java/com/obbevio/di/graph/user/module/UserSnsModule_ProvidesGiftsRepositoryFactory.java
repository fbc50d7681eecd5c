/*
 * Yields a GiftsRepository by taking an SnsDataComponent from its provider and passing it to
 * UserSnsModule.providesGiftsRepository; since the factory keeps no result, each get() runs the
 * module method again.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.di.SnsDataComponent;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesGiftsRepositoryFactory implements Factory<GiftsRepository> {
  /**
   * Only dependency; queried once per get() and handed straight to the module.
   */
  public final Provider<SnsDataComponent> snsDataComponentProvider;

  public UserSnsModule_ProvidesGiftsRepositoryFactory(
      Provider<SnsDataComponent> snsDataComponentProvider) {
    this.snsDataComponentProvider = snsDataComponentProvider;
  }

  @Override
  public GiftsRepository get() {
    GiftsRepository instance =
        UserSnsModule.providesGiftsRepository(snsDataComponentProvider.get());
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
