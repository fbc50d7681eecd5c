/*
 * Thin singleton over the FirebaseCrashlytics instance it is given: each method passes its
 * arguments straight to the matching Crashlytics call and adds nothing.
 */
package com.obbevio.util.analytics.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends handled exceptions and their custom keys to the crash reporter.
 */
@Singleton
public class CrashLogger {

    private final FirebaseCrashlytics mCrashlytics;

    @Inject
    public CrashLogger(FirebaseCrashlytics crashlytics) {
        mCrashlytics = crashlytics;
    }

    /**
     * Records a handled throwable as a non-fatal report, so the app keeps running.
     */
    public void logException(Throwable e) {
        mCrashlytics.recordException(e);
    }

    public void setCustomKey(String key, int value) {
        mCrashlytics.setCustomKey(key, value);
    }

    public void setCustomKey(String key, String value) {
        mCrashlytics.setCustomKey(key, value);
    }
}
