/*
 * Holds the context, the experiments manager and the AppsFlyer logger as public final fields that
 * are set once in the constructor and read directly by whoever gets this holder.
 */
package com.obbevio.util.analytics.base;

import android.content.Context;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;

/**
 * The loggers that the analytics aspect sends the app's events to.
 */
public class EventLoggers {

    public final Context mContext;
    public final ExperimentsManager mExperimentsManager;
    public final AppsFlyerLogger mAppsFlyerLogger;

    /**
     * Stores each argument as given, with no null check.
     */
    public EventLoggers(Context context, ExperimentsManager experimentsManager,
                        AppsFlyerLogger appsFlyerLogger) {
        mContext = context;
        mExperimentsManager = experimentsManager;
        mAppsFlyerLogger = appsFlyerLogger;
    }
}
