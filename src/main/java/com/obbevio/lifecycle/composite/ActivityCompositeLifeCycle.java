/*
 * An ActivityLifeCycle that passes each callback to the hooks added so far, in insertion order for
 * setup and teardown alike, so the first hook added is also the first to hear onDestroy. With no
 * hooks, each callback does nothing.
 */
package com.obbevio.lifecycle.composite;

import android.content.Intent;
import android.os.Bundle;

import com.obbevio.lifecycle.callbacks.ActivityLifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each activity callback on to every added hook, in the order they were added.
 */
public class ActivityCompositeLifeCycle implements ActivityLifeCycle {

    /**
     * There is no removal; a hook added twice hears each callback twice, and a null hook fails at
     * the next dispatch.
     */
    private final List<ActivityLifeCycle> mLifeCycles = new ArrayList<>();

    /**
     * Do not call this from inside a callback: the for-each loops over this ArrayList would throw
     * ConcurrentModificationException.
     */
    public void add(ActivityLifeCycle activityLifeCycle) {
        mLifeCycles.add(activityLifeCycle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onResume();
        }
    }

    @Override
    public void onPause() {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onPause();
        }
    }

    @Override
    public void onStart() {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All hooks write into the same bundle, so their keys must not clash; a later hook
        // overwrites an earlier hook's value under the same key.
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onLowMemory();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onPostCreate(savedInstanceState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (ActivityLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onNewIntent(intent);
        }
    }
}
