/*
 * Builds the payment logger by resolving an AnalyticsManager from its provider and passing it to
 * ApplicationModule on every get call; this class stores only the provider and caches nothing.
 */
package com.obbevio.di.graph.module;

import com.obbevio.util.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePaymentLoggerFactory
  implements Factory
{
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  
  public ApplicationModule_ProvidePaymentLoggerFactory(Provider<AnalyticsManager> analyticsManagerProvider)
  {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }
  
  @Override
  public Object get()
  {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(ApplicationModule.providePaymentLogger(analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
