package com.obbevio.lifecycle.hooks;

import android.content.Context;

import com.obbevio.TaggedApplication;
import com.obbevio.di.Dagger2;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.builders.MobileActivityBuilder;

/**
 * Tracks the Play install referrer that {@link GoogleAnalyticsInstallReferrerLifeCycle} read: the
 * release build has no Google analytics, so it goes to the app's own log as an
 * {@code install_referrer} event carrying the referrer string.
 */
public final class TrackInstallReferrerTask implements Runnable {

    public static final String EVENT = "install_referrer";
    public static final String PARAM_REFERRER = "referrer";

    public final String referrerUrl;
    public final Context context;

    public TrackInstallReferrerTask(String referrerUrl, Context context) {
        this.referrerUrl = referrerUrl;
        this.context = context;
    }

    @Override
    public void run() {
        AnalyticsManager analytics = ((TaggedApplication) context.getApplicationContext())
            .<Dagger2>provideDagger2().getAppComponent().analyticsManager();
        analytics.logTagged(new MobileActivityBuilder()
            .event(EVENT)
            .parameter(PARAM_REFERRER, referrerUrl));
    }
}
