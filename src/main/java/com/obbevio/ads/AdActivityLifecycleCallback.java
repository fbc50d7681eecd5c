/*
 * Collapses the lifecycles of all activities into one app-level lifecycle. The created, started
 * and resumed counters are shared across every activity, and registered callbacks hear only the
 * 0-to-1 and 1-to-0 transitions, always receiving the referenced activity instead of the one that
 * triggered the event. Save-instance-state is the exception and is forwarded on every call.
 * addCallback replays created, started and resumed to a late subscriber once anything is resumed,
 * and isAdSdkCallback lets callers pick out callbacks by class-name prefix.
 */
package com.obbevio.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obbevio.activity.ActivityReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards lifecycle events to registered callbacks only on the first/last transition,
 * always passing the currently referenced activity.
 */
public class AdActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    public final ActivityReference activityReference;

    public int createdCount = 0;
    public int startedCount = 0;
    public int resumedCount = 0;
    /**
     * Iterated during every dispatch; as an ArrayList it must not be changed by a callback while a
     * dispatch is running, or the loop throws ConcurrentModificationException.
     */
    public final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();

    public AdActivityLifecycleCallback(ActivityReference activityReference) {
        this.activityReference = activityReference;
    }

    // Whether the callbacks belong to one of the known ad SDKs.
    public static boolean isAdSdkCallback(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        String name = lifecycleCallbacks.getClass().getName();
        return name.startsWith("com.vervewireless") ||
            name.startsWith("com.millennialmedia") ||
            name.startsWith("com.verizon.ads");
    }

    public void addCallback(Application.ActivityLifecycleCallbacks callback) {
        callbacks.add(callback);
        // Bring a late subscriber up to the resumed state.
        if (resumedCount > 0) {
            // The replay passes a null bundle since no saved state is at hand, and it happens only
            // when resumedCount is positive; a subscriber added while activities are merely
            // started receives nothing until the next transition.
            callback.onActivityCreated(activityReference.get(), null);
            callback.onActivityStarted(activityReference.get());
            callback.onActivityResumed(activityReference.get());
        }
    }

    public void removeCallback(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        callbacks.remove(lifecycleCallbacks);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Checks before incrementing so only the first creation dispatches; destroy mirrors this
        // by decrementing before checking.
        if (createdCount == 0) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityCreated(activityReference.get(), savedInstanceState);
            }
        }
        createdCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdCount--;
        if (createdCount == 0) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityDestroyed(activityReference.get());
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Example with two activities: A resumes (0 to 1, forwarded), B resumes (1 to 2, silent),
        // A pauses (2 to 1, silent), B pauses (1 to 0, forwarded).
        resumedCount--;
        if (resumedCount == 0) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityPaused(activityReference.get());
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumedCount == 0) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityResumed(activityReference.get());
            }
        }
        resumedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivitySaveInstanceState(activityReference.get(), outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount == 0) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityStarted(activityReference.get());
            }
        }
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityStopped(activityReference.get());
            }
        }
    }
}
