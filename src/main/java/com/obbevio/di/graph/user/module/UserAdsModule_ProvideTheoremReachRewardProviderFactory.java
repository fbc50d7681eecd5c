/*
 * Supplies a TheoremReachRewardProvider from the io.wondrous.sns rewards library by passing an
 * Android Context to UserAdsModule.provideTheoremReachRewardProvider. The Context is fetched anew
 * on every get().
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;

import javax.inject.Provider;

public final class UserAdsModule_ProvideTheoremReachRewardProviderFactory
    implements Factory<TheoremReachRewardProvider>
{
  public final Provider<Context> contextProvider;

  public UserAdsModule_ProvideTheoremReachRewardProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TheoremReachRewardProvider get() {
    // Unlike the Fyber and Ironsource factories, this one needs only the Context. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideTheoremReachRewardProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
