/*
 * Supplies a GlobalHoldoutVip built by UserAdsModule.provideGlobalHoldoutVip from a VipSync, which
 * is pulled from the stored provider on each get().
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.GlobalHoldoutVip;
import com.obbevio.util.sync.VipSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideGlobalHoldoutVipFactory
    implements Factory<GlobalHoldoutVip>
{
  public final Provider<VipSync> vipSyncProvider;

  public UserAdsModule_ProvideGlobalHoldoutVipFactory(Provider<VipSync> vipSyncProvider) {
    this.vipSyncProvider = vipSyncProvider;
  }

  @Override
  public GlobalHoldoutVip get() {
    // A null holdout is rejected with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        UserAdsModule.provideGlobalHoldoutVip(vipSyncProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
