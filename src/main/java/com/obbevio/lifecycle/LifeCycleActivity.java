/*
 * Forwards each activity lifecycle callback to a composite of registered ActivityLifeCycle
 * listeners, so helpers can react to the activity without subclassing it. Setup events (create,
 * post-create, start, resume, new intent, low memory) call super first and then the composite,
 * while teardown events (pause, stop, destroy) notify the composite before super, so listeners see
 * the activity after it is set up and before it is torn down.
 */
package com.obbevio.lifecycle;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.ActivityBase;
import com.obbevio.lifecycle.adapter.ActivityViewLifeCycle;
import com.obbevio.lifecycle.callbacks.ActivityLifeCycle;
import com.obbevio.lifecycle.callbacks.ComponentViewLifeCycle;
import com.obbevio.lifecycle.composite.ActivityCompositeLifeCycle;

public abstract class LifeCycleActivity extends ActivityBase {

    private ActivityCompositeLifeCycle mLifeCycle = new ActivityCompositeLifeCycle();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.mLifeCycle.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        this.mLifeCycle.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.mLifeCycle.onLowMemory();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.mLifeCycle.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        this.mLifeCycle.onPause();
        super.onPause();
    }

    @Override
    public void onPostCreate(@Nullable Bundle bundle) {
        super.onPostCreate(bundle);
        this.mLifeCycle.onPostCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mLifeCycle.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mLifeCycle.onStart();
    }

    @Override
    public void onStop() {
        this.mLifeCycle.onStop();
        super.onStop();
    }

    /**
     * Meant for use after super.onCreate: the composite has already passed onCreate, so the new
     * listener is added and then given onCreate directly, and later events reach it through the
     * composite.
     */
    public void registerLifeCycleFromOnCreate(ActivityLifeCycle activityLifeCycle, Bundle bundle) {
        this.mLifeCycle.add(activityLifeCycle);
        activityLifeCycle.onCreate(bundle);
    }

    /**
     * Wraps a view-level listener so its view callbacks follow the activity's create, post-create
     * and destroy.
     */
    public void registerLifeCycleFromOnCreate(ComponentViewLifeCycle componentViewLifeCycle, Bundle bundle) {
        registerLifeCycleFromOnCreate(ActivityViewLifeCycle.from(componentViewLifeCycle), bundle);
    }
}
