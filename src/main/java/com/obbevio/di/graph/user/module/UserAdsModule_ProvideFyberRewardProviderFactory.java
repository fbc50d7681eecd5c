/*
 * Supplies a FyberRewardProvider from the io.wondrous.sns rewards library by calling
 * UserAdsModule.provideFyberRewardProvider with a Context, an AppDefinition and a
 * RewardRepository. The constructor stores the three providers, and each get() queries them again
 * in that order, so the factory adds no caching of its own.
 * UserAdsModule_ProvideIronsourceRewardProviderFactory has the same constructor and call shape.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.tracking.AppDefinition;

import javax.inject.Provider;

public final class UserAdsModule_ProvideFyberRewardProviderFactory
    implements Factory<FyberRewardProvider>
{
  public final Provider<Context> contextProvider;

  public final Provider<AppDefinition> appDefinitionProvider;

  public final Provider<RewardRepository> rewardRepositoryProvider;

  public UserAdsModule_ProvideFyberRewardProviderFactory(Provider<Context> contextProvider,
      Provider<AppDefinition> appDefinitionProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appDefinitionProvider = appDefinitionProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public FyberRewardProvider get() {
    // A null from the provides method becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(UserAdsModule.provideFyberRewardProvider(
                                          contextProvider.get(),
                                          appDefinitionProvider.get(),
                                          rewardRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
