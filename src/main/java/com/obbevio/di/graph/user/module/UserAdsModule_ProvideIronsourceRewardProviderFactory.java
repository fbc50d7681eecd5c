/*
 * Supplies an IronsourceRewardProvider from the io.wondrous.sns rewards library by calling
 * UserAdsModule.provideIronsourceRewardProvider with a Context, an AppDefinition and a
 * RewardRepository. It has the same inputs and call shape as
 * UserAdsModule_ProvideFyberRewardProviderFactory. The constructor stores the three providers, and
 * each get() asks them again in that order, keeping no instance of its own.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.tracking.AppDefinition;

import javax.inject.Provider;

public final class UserAdsModule_ProvideIronsourceRewardProviderFactory
    implements Factory<IronsourceRewardProvider>
{
  public final Provider<Context> contextProvider;

  public final Provider<AppDefinition> appDefinitionProvider;

  public final Provider<RewardRepository> rewardRepositoryProvider;

  public UserAdsModule_ProvideIronsourceRewardProviderFactory(Provider<Context> contextProvider,
      Provider<AppDefinition> appDefinitionProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appDefinitionProvider = appDefinitionProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public IronsourceRewardProvider get() {
    // A null from the provides method throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(UserAdsModule.provideIronsourceRewardProvider(
                                          contextProvider.get(),
                                          appDefinitionProvider.get(),
                                          rewardRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
