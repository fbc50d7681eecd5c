/*
 * Extends the base SNS tracker so that exceptions are also reported to Crashlytics, after the
 * inherited handling has run.
 */
package com.obbevio.sns.logger;

import com.crashlytics.android.Crashlytics;

import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Inject;

public class FabricSnsTracker extends SnsTracker {

    @Inject
    public FabricSnsTracker() {

    }

    @Override
    public void trackException(Throwable tx) {
        super.trackException(tx);

        Crashlytics.logException(tx);
    }

}
