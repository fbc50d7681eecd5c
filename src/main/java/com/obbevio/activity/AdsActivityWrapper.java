/*
 * Keeps a weak handle on the activity that last resumed, for callers that need an Activity without
 * holding one. It registers its own lifecycle callbacks in the constructor, so tracking starts as
 * soon as it is built. get returns null before the first resume, and after the held activity is
 * destroyed or collected.
 */
package com.obbevio.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Follows the activity on screen for the ad SDKs: each resumed activity replaces the one held.
 * Only a weak reference is kept, so no activity is leaked.
 */
public class AdsActivityWrapper implements ActivityReference, Application.ActivityLifecycleCallbacks {

    /**
     * Starts as an empty reference, so get returns null rather than failing before the first
     * resume.
     */
    public WeakReference<Activity> activity = new WeakReference<>(null);

    public AdsActivityWrapper(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    @Override
    public Activity get() {
        return activity.get();
    }

    @Override
    public void set(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        set(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held. A pause leaves it set, and
        // destroying an older activity after a newer one has resumed keeps the newer one.
        if (this.activity.get() == activity) {
            this.activity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
