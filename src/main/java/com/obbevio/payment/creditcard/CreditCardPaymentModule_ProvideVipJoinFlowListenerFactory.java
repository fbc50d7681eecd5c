/*
 * Dagger factory for the VIP join flow listener. get() takes the VIP log and the two analytics
 * loggers from their providers, then builds the listener with
 * CreditCardPaymentModule.provideVipJoinFlowListener. A null result is rejected. This is the
 * listener the payment fragment receives by injection and passes to its presenter.
 */
package com.obbevio.payment.creditcard;

import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.vip.VipLog;
import com.obbevio.vip.join.flow.VipJoinFlowListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardPaymentModule_ProvideVipJoinFlowListenerFactory implements Factory {
  public final Provider<VipLog> vipLogProvider;

  public final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public final Provider<AdjustLogger> adjustLoggerProvider;

  public CreditCardPaymentModule_ProvideVipJoinFlowListenerFactory(Provider<VipLog> provider, Provider<AppsFlyerLogger> provider2, Provider<AdjustLogger> provider3) {
    this.vipLogProvider = provider;
    this.appsFlyerLoggerProvider = provider2;
    this.adjustLoggerProvider = provider3;
  }

  @Override
  public Object get() {
    // Each get() asks all three providers again, so this factory caches nothing itself.
    VipJoinFlowListener listener = CreditCardPaymentModule.provideVipJoinFlowListener(vipLogProvider.get(), appsFlyerLoggerProvider.get(), adjustLoggerProvider.get());
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
