/*
 * Yields a ConfigRepository by fetching an SnsDataComponent from its provider and passing it to
 * UserSnsModule.providesConfigRepository, repeating that call on every get() since no result is
 * cached.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.di.SnsDataComponent;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepository> {
  /**
   * Sole input; obtained fresh on each get() and not retained.
   */
  public final Provider<SnsDataComponent> snsDataComponentProvider;

  public UserSnsModule_ProvidesConfigRepositoryFactory(
      Provider<SnsDataComponent> snsDataComponentProvider) {
    this.snsDataComponentProvider = snsDataComponentProvider;
  }

  @Override
  public ConfigRepository get() {
    ConfigRepository instance =
        UserSnsModule.providesConfigRepository(snsDataComponentProvider.get());
    // Null from providesConfigRepository is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
