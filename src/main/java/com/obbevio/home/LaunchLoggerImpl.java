/*
 * Implements the launch logger by forwarding each call to either AnalyticsManager or
 * RegFlowLogger, keeping no state beyond those two. A first load is logged as a Google event in
 * the FIRST_LOAD category, with HomeActivity's simple class name as the action.
 */
package com.obbevio.home;

import android.content.Intent;

import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.GoogleLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

public class LaunchLoggerImpl implements LaunchMvp.Logger {
    public final AnalyticsManager analyticsManager;
    public final RegFlowLogger regFlowLogger;

    public LaunchLoggerImpl(
            AnalyticsManager analyticsManager,
            RegFlowLogger regFlowLogger
    ) {
        this.analyticsManager = analyticsManager;
        this.regFlowLogger = regFlowLogger;
    }

    @Override
    public void checkIntentForDeepLinkAndLog(Intent intent) {
        analyticsManager.logTaggedDeepLink(intent);
    }

    @Override
    public void codeVerification(RegFlowLogger.State state) {
        regFlowLogger.codeVerification(state);
    }

    @Override
    public void logFirstLoad() {
        analyticsManager.logGoogle(new GoogleLogger.Builder()
                .category(AnalyticsManager.Category.FIRST_LOAD)
                .action(HomeActivity.class.getSimpleName())
                .build());
    }

    @Override
    public void logProfileFetchError() {
        // A profile fetch failure is reported as a login error under LAUNCH_LOGIN_INIT with the
        // fixed value 1.
        analyticsManager.logLoginError(AnalyticsManager.Category.LAUNCH_LOGIN_INIT, 1);
    }
}
