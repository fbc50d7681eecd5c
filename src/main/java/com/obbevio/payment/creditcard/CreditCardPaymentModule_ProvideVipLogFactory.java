/*
 * Dagger factory for VipLog. get() combines the payment logger with the payment params through
 * CreditCardPaymentModule.provideVipLog and throws a NullPointerException if the module returns
 * null. Nothing is cached here, so each call uses fresh provider values.
 */
package com.obbevio.payment.creditcard;

import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.vip.VipLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardPaymentModule_ProvideVipLogFactory implements Factory {
  public final Provider<PaymentLogger> paymentLoggerProvider;

  public final Provider<CreditCardPaymentParams> paramsProvider;

  public CreditCardPaymentModule_ProvideVipLogFactory(Provider<PaymentLogger> provider, Provider<CreditCardPaymentParams> provider2) {
    this.paymentLoggerProvider = provider;
    this.paramsProvider = provider2;
  }

  @Override
  public Object get() {
    VipLog vipLog = CreditCardPaymentModule.provideVipLog(paymentLoggerProvider.get(), paramsProvider.get());
    Preconditions.checkNotNull(vipLog, "Cannot return null from a non-@Nullable @Provides method");
    return vipLog;
  }
}
