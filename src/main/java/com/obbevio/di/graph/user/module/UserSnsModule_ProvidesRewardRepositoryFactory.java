/*
 * Builds a RewardRepository by taking an SnsDataComponent from the injected provider and passing
 * it to the static UserSnsModule.providesRewardRepository, once for each get() call.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.di.SnsDataComponent;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesRewardRepositoryFactory implements Factory<RewardRepository> {
  public final Provider<SnsDataComponent> dataComponentProvider;

  public UserSnsModule_ProvidesRewardRepositoryFactory(
      Provider<SnsDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public RewardRepository get() {
    // The data component is fetched anew on each call, so whether it is shared depends on its
    // binding. A null repository throws NullPointerException.
    return Preconditions.checkNotNull(UserSnsModule.providesRewardRepository(dataComponentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
