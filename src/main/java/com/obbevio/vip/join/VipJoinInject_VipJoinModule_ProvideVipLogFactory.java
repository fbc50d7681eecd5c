/*
 * Supplies a VipLog to Dagger, built from a PaymentLogger and the VipJoinParams binding via
 * VipJoinModule.provideVipLog.
 */
package com.obbevio.vip.join;

import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.vip.VipLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipJoinInject_VipJoinModule_ProvideVipLogFactory implements Factory<VipLog> {
  public final Provider<PaymentLogger> paymentLoggerProvider;

  public final Provider<VipJoinParams> paramsProvider;

  public VipJoinInject_VipJoinModule_ProvideVipLogFactory(
      Provider<PaymentLogger> paymentLoggerProvider, Provider<VipJoinParams> paramsProvider) {
    this.paymentLoggerProvider = paymentLoggerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Each call resolves both providers and calls the module method anew, so no VipLog is kept here.
   */
  @Override
  public VipLog get() {
    VipLog log = VipJoinInject.VipJoinModule.provideVipLog(paymentLoggerProvider.get(), paramsProvider.get());
    // A null result fails with NullPointerException and the message below.
    Preconditions.checkNotNull(log, "Cannot return null from a non-@Nullable @Provides method");
    return log;
  }
}
