/*
 * Provides the LaunchMvp.Logger by combining an AnalyticsManager and a RegFlowLogger. Both are
 * read from their providers on each get() and handed to HomeActivityModule.providesLaunchLogger.
 * The factory holds only the two providers, so it caches no logger. If the module returns null,
 * Preconditions throws NullPointerException instead of passing null on.
 */
package com.obbevio.home;

import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesLaunchLoggerFactory implements Factory<LaunchMvp.Logger> {
    public final Provider<AnalyticsManager> analyticsManager;

    public final Provider<RegFlowLogger> regFlowLogger;

    public HomeActivityModule_ProvidesLaunchLoggerFactory(Provider<AnalyticsManager> analyticsManager,
          Provider<RegFlowLogger> regFlowLogger) {
        this.analyticsManager = analyticsManager;
        this.regFlowLogger = regFlowLogger;
    }

    @Override
    public LaunchMvp.Logger get() {
        LaunchMvp.Logger logger = HomeActivityModule.providesLaunchLogger(analyticsManager.get(), regFlowLogger.get());
        Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable @Provides method");
        return logger;
    }
}
