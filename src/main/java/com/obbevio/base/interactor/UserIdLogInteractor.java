/*
 * Logs clicks under the inherited path plus a name, so base "a.b" with name "c" logs item "a.b.c"
 * for the given user id.
 */
package com.obbevio.base.interactor;

import com.obbevio.util.analytics.AnalyticsManager;

public class UserIdLogInteractor extends LogInteractor<String> {

    public UserIdLogInteractor(AnalyticsManager analyticsManager, String event) {
        super(analyticsManager, event);
    }

    public void logClick(String userId, String name) {
        analyticsManager.logTaggedItemClick(baseItem + "." + name, userId);
    }
}
