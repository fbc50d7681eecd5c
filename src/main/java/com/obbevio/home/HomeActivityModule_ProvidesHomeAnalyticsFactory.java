/*
 * Supplies HomeAnalytics by fetching an AnalyticsManager and a FirebaseLogger from their providers
 * and passing both to HomeActivityModule.providesHomeAnalytics. Dependencies are resolved again on
 * every get(), so whether callers share instances depends on how those providers are scoped. A
 * null result from the module throws NullPointerException with the message shown.
 */
package com.obbevio.home;

import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FirebaseLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesHomeAnalyticsFactory implements Factory<HomeAnalytics> {
    public final Provider<AnalyticsManager> analyticsManager;

    public final Provider<FirebaseLogger> firebaseLogger;

    public HomeActivityModule_ProvidesHomeAnalyticsFactory(Provider<AnalyticsManager> analyticsManager,
          Provider<FirebaseLogger> firebaseLogger) {
        this.analyticsManager = analyticsManager;
        this.firebaseLogger = firebaseLogger;
    }

    @Override
    public HomeAnalytics get() {
        HomeAnalytics analytics = HomeActivityModule.providesHomeAnalytics(analyticsManager.get(), firebaseLogger.get());
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }
}
