/*
 * Only a static wrapper: each call hands the throwable straight to Crashlytics.logException with
 * nothing added.
 */
package com.meetme.mopub;

import androidx.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

/**
 * Reports non-fatal errors to Crashlytics.
 */
public final class FabricWrapper {

    private FabricWrapper() {
    }

    public static void logException(@NonNull Throwable throwable) {
        Crashlytics.logException(throwable);
    }
}
