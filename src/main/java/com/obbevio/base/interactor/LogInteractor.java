/*
 * Holds an analytics manager and a non-empty dotted item path; fork appends a segment, so base "a"
 * forked with "b" yields a UserIdLogInteractor on "a.b".
 */
package com.obbevio.base.interactor;

import com.obbevio.util.analytics.AnalyticsManager;

public abstract class LogInteractor<D> {

    public final AnalyticsManager analyticsManager;
    public final String baseItem;

    public LogInteractor(AnalyticsManager analyticsManager,
                         String baseItem) {
        this.analyticsManager = analyticsManager;
        this.baseItem = baseItem;
        // The check runs after assignment, so a null or empty base item makes construction throw
        // rather than produce an unusable prefix.
        if (baseItem == null || baseItem.length() == 0) {
            throw new RuntimeException("Base item can't be null or empty!");
        }
    }

    public UserIdLogInteractor fork(String forkItem) {
        if (forkItem.length() == 0) {
            throw new RuntimeException("Fork item can't be null or empty!");
        } else {
            return new UserIdLogInteractor(analyticsManager, baseItem + "." + forkItem);
        }
    }

    public static class Builder {

    }
}
