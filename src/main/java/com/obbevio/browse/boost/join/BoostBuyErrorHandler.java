package com.obbevio.browse.boost.join;

import android.app.Activity;

import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.util.analytics.AnalyticsManager;

/**
 * What a failed boost purchase is handled with: the screen that shows the toasts and opens the
 * store, the analytics that log the error code, the converter that reads the error's payload and
 * the expiry preference it may update. showBoostGoldPage passes the boost's hours and price on to
 * the store.
 */
public final class BoostBuyErrorHandler {
    public final Activity activity;
    public final AnalyticsManager analyticsManager;
    public final TaggedApiConverter apiConverter;
    public final UserBoostExpiringInSecPref expiringInSecPref;
    public final boolean showBoostGoldPage;

    public BoostBuyErrorHandler(Activity activity,
            AnalyticsManager analyticsManager,
            TaggedApiConverter apiConverter,
            UserBoostExpiringInSecPref expiringInSecPref,
            boolean showBoostGoldPage) {
        this.activity = activity;
        this.analyticsManager = analyticsManager;
        this.apiConverter = apiConverter;
        this.expiringInSecPref = expiringInSecPref;
        this.showBoostGoldPage = showBoostGoldPage;
    }
}
