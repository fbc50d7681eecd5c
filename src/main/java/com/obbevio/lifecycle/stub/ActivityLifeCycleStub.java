/*
 * Gives activity hooks a base that holds their activity and answers every ActivityLifeCycle
 * callback with an empty body. A subclass overrides only the callbacks it reacts to.
 */
package com.obbevio.lifecycle.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obbevio.lifecycle.callbacks.ActivityLifeCycle;

/**
 * An activity hook that does nothing on any callback; hooks override the ones they need.
 */
public class ActivityLifeCycleStub<A extends Activity> implements ActivityLifeCycle {
    /**
     * Fixed at construction and never replaced. getActivity returns it as the subclass's own type
     * A, so callers need no cast.
     */
    private final A mActivity;

    /**
     * A null activity is kept as is, and getActivity then returns null.
     */
    public ActivityLifeCycleStub(A activity) {
        mActivity = activity;
    }

    public A getActivity() {
        return mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
