/*
 * Obtains an AdVideoRepository by requesting a component from the SnsDataComponent provider and
 * passing it to UserSnsModule.providesAdVideoRepository. The component is requested again on each
 * get(), and the factory keeps nothing between calls.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.AdVideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesAdVideoRepositoryFactory
        implements Factory<AdVideoRepository> {
  public final Provider<SnsDataComponent> snsDataComponentProvider;

  public UserSnsModule_ProvidesAdVideoRepositoryFactory(
      Provider<SnsDataComponent> snsDataComponentProvider) {
    this.snsDataComponentProvider = snsDataComponentProvider;
  }

  @Override
  public AdVideoRepository get() {
    // A null repository is rejected with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        UserSnsModule.providesAdVideoRepository(snsDataComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdVideoRepository> create(
      Provider<SnsDataComponent> snsDataComponentProvider) {
    return new UserSnsModule_ProvidesAdVideoRepositoryFactory(snsDataComponentProvider);
  }
}
