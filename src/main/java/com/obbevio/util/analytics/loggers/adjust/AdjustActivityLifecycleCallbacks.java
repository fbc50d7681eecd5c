/*
 * Forwards activity resume and pause to Adjust.onResume and Adjust.onPause so the Adjust SDK can
 * track sessions; the other lifecycle callbacks are empty. It only takes effect once it is
 * registered with the Application, and each activity's resume and pause give one call each.
 */
package com.obbevio.util.analytics.loggers.adjust;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;

/**
 * Tells Adjust when one of the app's screens comes to the front or leaves it, so it can count
 * sessions.
 */
public class AdjustActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Paired with onResume: on a switch between activities the old one pauses before the new
        // one resumes, so Adjust sees the app still in use.
        Adjust.onPause();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
