// Stand-in for the Facebook SDK's app events logger (com.facebook.android:facebook-core; the
// served versions need the old support libraries): nothing is sent; an activation is written to
// the Android log.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
