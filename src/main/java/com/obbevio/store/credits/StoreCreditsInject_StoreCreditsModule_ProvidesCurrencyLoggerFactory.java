/*
 * Builds the CurrencyLogger for the credits store from the screen's parsed launch state and four
 * analytics loggers. The state supplies the link id and the product type label from
 * getProductType. The loggers are passed through unchanged, so every event the CurrencyLogger
 * reports is tagged with what the store was opened for.
 */
package com.obbevio.store.credits;

import com.obbevio.store.StoreActivityState;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class StoreCreditsInject_StoreCreditsModule_ProvidesCurrencyLoggerFactory implements Factory<CurrencyLogger> {
  public final Provider<StoreActivityState> stateProvider;

  public final Provider<AdjustLogger> adjustLoggerProvider;

  public final Provider<PaymentLogger> paymentLoggerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public StoreCreditsInject_StoreCreditsModule_ProvidesCurrencyLoggerFactory(
      Provider<StoreActivityState> stateProvider, Provider<AdjustLogger> adjustLoggerProvider,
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
    // The state comes from the activity's intent extras (see the params factory).
    StoreActivityState state = stateProvider.get();
    AdjustLogger adjustLogger = adjustLoggerProvider.get();
    PaymentLogger paymentLogger = paymentLoggerProvider.get();
    AnalyticsManager analyticsManager = analyticsManagerProvider.get();
    AppsFlyerLogger appsFlyerLogger = appsFlyerLoggerProvider.get();
    // Product type is "superlike", "boost" or null. For example, extras with extra_boost_hours 12
    // and extra_product_price 300, without the superlike flag, give "boost". Link id is null when
    // the launch put no "link_id".
    CurrencyLogger currencyLogger = new CurrencyLogger(state.linkId, state.getProductType(), adjustLogger, paymentLogger, analyticsManager, appsFlyerLogger);
    Preconditions.checkNotNull(currencyLogger, "Cannot return null from a non-@Nullable @Provides method");
    return currencyLogger;
  }
}
