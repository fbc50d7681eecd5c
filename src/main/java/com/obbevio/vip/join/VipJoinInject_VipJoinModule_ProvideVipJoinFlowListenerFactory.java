/*
 * Supplies the VipJoinFlowListener to Dagger, combining a VipLog with an AppsFlyerLogger and an
 * AdjustLogger through VipJoinModule.provideVipJoinFlowListener.
 */
package com.obbevio.vip.join;

import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.vip.VipLog;
import com.obbevio.vip.join.flow.VipJoinFlowListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipJoinInject_VipJoinModule_ProvideVipJoinFlowListenerFactory implements Factory<VipJoinFlowListener> {
  public final Provider<VipLog> vipLogProvider;

  public final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public final Provider<AdjustLogger> adjustLoggerProvider;

  public VipJoinInject_VipJoinModule_ProvideVipJoinFlowListenerFactory(
      Provider<VipLog> vipLogProvider, Provider<AppsFlyerLogger> appsFlyerLoggerProvider,
      Provider<AdjustLogger> adjustLoggerProvider) {
    this.vipLogProvider = vipLogProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
    this.adjustLoggerProvider = adjustLoggerProvider;
  }

  /**
   * The three loggers are resolved in declaration order on every call and handed over unchanged;
   * nothing is cached, so each call yields whatever the module method builds.
   */
  @Override
  public VipJoinFlowListener get() {
    VipJoinFlowListener listener = VipJoinInject.VipJoinModule.provideVipJoinFlowListener(vipLogProvider.get(), appsFlyerLoggerProvider.get(), adjustLoggerProvider.get());
    // A null result throws NullPointerException here instead of being injected.
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
