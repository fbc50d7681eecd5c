/*
 * Dagger factory that builds a CurrencyLogger for the gold store. Each get reads the store state
 * and four loggers from their providers and builds a new CurrencyLogger. The logger is therefore
 * bound to the state that the provider returned on that call. The check after construction is
 * Dagger's uniform non-null guard.
 */
package com.obbevio.store.gold;

import com.obbevio.store.StoreActivityState;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreGoldInject_StoreGoldModule_ProvidesCurrencyLoggerFactory implements Factory<CurrencyLogger> {
  /**
   * Supplies the store screen state whose link id and product type the built logger carries.
   */
  public final Provider<StoreActivityState> stateProvider;

  public final Provider<AdjustLogger> adjustLoggerProvider;

  public final Provider<PaymentLogger> paymentLoggerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public StoreGoldInject_StoreGoldModule_ProvidesCurrencyLoggerFactory(
      Provider<StoreActivityState> stateProvider,
      Provider<AdjustLogger> adjustLoggerProvider,
      Provider<PaymentLogger> paymentLoggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider) {
    this.stateProvider = stateProvider;
    this.adjustLoggerProvider = adjustLoggerProvider;
    this.paymentLoggerProvider = paymentLoggerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
  }

  @Override
  public CurrencyLogger get() {
    // All five providers are read on every call and nothing is cached here, so whether the same
    // instances come back depends on how each provider was bound.
    StoreActivityState state = stateProvider.get();
    AdjustLogger adjustLogger = adjustLoggerProvider.get();
    PaymentLogger paymentLogger = paymentLoggerProvider.get();
    AnalyticsManager analyticsManager = analyticsManagerProvider.get();
    AppsFlyerLogger appsFlyerLogger = appsFlyerLoggerProvider.get();
    // The link id and product type are taken from the StoreActivityState at call time. The loggers
    // are passed in this exact constructor order.
    CurrencyLogger currencyLogger = new CurrencyLogger(state.linkId, state.getProductType(), adjustLogger, paymentLogger, analyticsManager, appsFlyerLogger);
    // A constructor result is never null, so this guard never throws here.
    Preconditions.checkNotNull(currencyLogger, "Cannot return null from a non-@Nullable @Provides method");
    return currencyLogger;
  }
}
