/*
 * Builds a CurrencyLogger on each get() call: the four stored providers are asked for the economy
 * params, tagged events logger, payment logger and analytics manager, and these are handed to the
 * shared module's providesCurrencyLogger. Nothing is cached here, so every call asks each provider
 * again and gets whatever scope those providers keep. The class implements the raw Provider, so
 * callers receive an Object and cast it.
 */
package com.obbevio.store.sns;

import com.obbevio.store.SharedEconomyParams;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.adjust.TaggedEventsLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;

import javax.inject.Provider;

public final class CurrencyLoggerProvider implements Provider {
   public final Provider<SharedEconomyParams> paramsProvider;

   public final Provider<TaggedEventsLogger> eventsLoggerProvider;

   public final Provider<PaymentLogger> paymentLoggerProvider;

   public final Provider<AnalyticsManager> analyticsManagerProvider;

   /**
    * The four providers are stored as given, with no null checks; a null one only fails later,
    * when get() calls it.
    */
   public CurrencyLoggerProvider(Provider<SharedEconomyParams> paramsProvider,
           Provider<TaggedEventsLogger> eventsLoggerProvider, Provider<PaymentLogger> paymentLoggerProvider,
           Provider<AnalyticsManager> analyticsManagerProvider)
   {
      this.paramsProvider = paramsProvider;
      this.eventsLoggerProvider = eventsLoggerProvider;
      this.paymentLoggerProvider = paymentLoggerProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
   }

   @Override
   public final Object get() {
      SharedEconomyParams params = (SharedEconomyParams)this.paramsProvider.get();
      TaggedEventsLogger eventsLogger = (TaggedEventsLogger)this.eventsLoggerProvider.get();
      PaymentLogger paymentLogger = (PaymentLogger)this.paymentLoggerProvider.get();
      AnalyticsManager analyticsManager = (AnalyticsManager)this.analyticsManagerProvider.get();
      // INSTANCE is a single static module object, so no module is created per call.
      StoreSharedEconomyInject.SharedEconomyActivityModule
              module = StoreSharedEconomyInject.SharedEconomyActivityModule.INSTANCE;
      CurrencyLogger currencyLogger = module.providesCurrencyLogger(params, eventsLogger, paymentLogger, analyticsManager);
      // The module result goes through checkNotNullFromProvides before it is returned, the same as in the other
      // providers in this package.
      dagger.internal.Preconditions.checkNotNullFromProvides(currencyLogger);
      return currencyLogger;
   }
}
