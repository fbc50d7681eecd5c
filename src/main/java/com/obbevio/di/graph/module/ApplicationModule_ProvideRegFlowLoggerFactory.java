/*
 * Assembles the RegFlow logger from three providers (an AnalyticsManager, a String name and a
 * FirebaseLogger). Each get call resolves all three and hands them to ApplicationModule, so
 * nothing is cached here.
 */
package com.obbevio.di.graph.module;

import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FirebaseLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRegFlowLoggerFactory
  implements Factory
{
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<FirebaseLogger> firebaseLoggerProvider;
  public final Provider<String> nameProvider;
  
  /**
   * Parameter order is analytics, name, FirebaseLogger, which differs from the field order;
   * callers must pass providers in exactly this order.
   */
  public ApplicationModule_ProvideRegFlowLoggerFactory(Provider<AnalyticsManager> analyticsManagerProvider, Provider<String> nameProvider, Provider<FirebaseLogger> firebaseLoggerProvider)
  {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.nameProvider = nameProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
  }
  
  @Override
  public Object get()
  {
    // Providers are resolved left to right, then a null module result is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.provideRegFlowLogger(analyticsManagerProvider.get(), nameProvider.get(), firebaseLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
