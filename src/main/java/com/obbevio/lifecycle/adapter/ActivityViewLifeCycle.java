/*
 * Adapts a view-level ComponentViewLifeCycle to activity lifecycle events: activity create becomes
 * onCreateView, post-create becomes onViewAttached, and destroy becomes onViewDetached. Other
 * activity callbacks fall through to the stub base, which is built with null.
 */
package com.obbevio.lifecycle.adapter;

import android.os.Bundle;

import com.obbevio.lifecycle.callbacks.ActivityLifeCycle;
import com.obbevio.lifecycle.callbacks.ComponentViewLifeCycle;
import com.obbevio.lifecycle.stub.ActivityLifeCycleStub;

public class ActivityViewLifeCycle extends ActivityLifeCycleStub {

    private final ComponentViewLifeCycle mViewLifeCycle;

    public ActivityViewLifeCycle(ComponentViewLifeCycle componentViewLifeCycle) {
        super(null);
        this.mViewLifeCycle = componentViewLifeCycle;
    }

    public static ActivityLifeCycle from(ComponentViewLifeCycle componentViewLifeCycle) {
        return new ActivityViewLifeCycle(componentViewLifeCycle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.mViewLifeCycle.onCreateView();
    }

    @Override
    public void onDestroy() {
        this.mViewLifeCycle.onViewDetached();
    }

    /**
     * Attach is signalled at post-create, after onCreate has finished, rather than at start.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        this.mViewLifeCycle.onViewAttached();
    }
}
