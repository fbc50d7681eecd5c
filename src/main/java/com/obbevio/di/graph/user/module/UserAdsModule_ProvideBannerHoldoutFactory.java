/*
 * Supplies a BannerScreenSizeAdHoldout built by UserAdsModule.provideBannerHoldout from an Android
 * Context. Each get() asks the context provider again and keeps no result.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.ads.holdout.BannerScreenSizeAdHoldout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideBannerHoldoutFactory
    implements Factory<BannerScreenSizeAdHoldout>
{
  public final Provider<Context> contextProvider;

  public UserAdsModule_ProvideBannerHoldoutFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerScreenSizeAdHoldout get() {
    // checkNotNull turns a null holdout into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        UserAdsModule.provideBannerHoldout(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
