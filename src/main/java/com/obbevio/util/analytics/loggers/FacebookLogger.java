/*
 * Reports app activation to the Facebook SDK through AppEventsLogger.activateApp. The context and
 * the Facebook-driven-installation preference are held as public fields for callers; appActivated
 * uses neither.
 */
package com.obbevio.util.analytics.loggers;

import android.app.Application;
import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.obbevio.preferences.global.GlobalFacebookDrivenInstallationPref;

/**
 * Reports the app's activations to Facebook app events.
 */
public class FacebookLogger {

    public final Context mContext;
    public final GlobalFacebookDrivenInstallationPref mFacebookDrivenInstallationPref;

    public FacebookLogger(Context context, GlobalFacebookDrivenInstallationPref facebookDrivenInstallationPref) {
        mContext = context;
        mFacebookDrivenInstallationPref = facebookDrivenInstallationPref;
    }

    /**
     * Takes the Application rather than the stored context, because this activateApp overload
     * needs an Application.
     */
    public void appActivated(Application application) {
        AppEventsLogger.activateApp(application);
    }
}
