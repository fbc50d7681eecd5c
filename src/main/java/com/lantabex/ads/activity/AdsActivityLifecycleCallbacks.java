/*
 * Keeps three counters for activities, fed by application activity lifecycle callbacks. Creations,
 * resumes and starts raise their counter, and destroys, pauses and stops lower it. Each raising
 * callback throws a NullPointerException while its counter is still zero. Each lowering callback
 * throws once its decrement reaches zero, and saving instance state throws on every call.
 */
package com.lantabex.ads.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts created, resumed and started activities.
 */
public class AdsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * All three counters start at zero, so the first onActivityCreated call throws before it can
     * increment.
     */
    public int  createdCount;
    public int resumedCount;
    public int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if(createdCount ==0) {
            throw null;
        }
        createdCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if(--createdCount==0) {
            throw null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(--resumedCount==0) {
            throw null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if(resumedCount ==0) {
            throw null;
        }
        resumedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        throw null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(startedCount ==0) {
            throw null;
        }
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if(--startedCount==0) {
            throw null;
        }
    }
}
