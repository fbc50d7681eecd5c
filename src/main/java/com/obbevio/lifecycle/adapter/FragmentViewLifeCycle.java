/*
 * Adapts a view-level ComponentViewLifeCycle to fragment view events, so a component can follow a
 * fragment's view the way ActivityViewLifeCycle follows an activity. Create view maps to
 * onCreateView, view created to onViewAttached, and destroy view to onViewDetached; remaining
 * fragment callbacks use the stub base built with null.
 */
package com.obbevio.lifecycle.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obbevio.lifecycle.callbacks.ComponentViewLifeCycle;
import com.obbevio.lifecycle.callbacks.FragmentLifeCycle;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;

public class FragmentViewLifeCycle extends FragmentLifeCycleStub {

    private final ComponentViewLifeCycle mViewLifeCycle;

    public FragmentViewLifeCycle(ComponentViewLifeCycle componentViewLifeCycle) {
        super(null);
        this.mViewLifeCycle = componentViewLifeCycle;
    }

    public static FragmentLifeCycle from(ComponentViewLifeCycle componentViewLifeCycle) {
        return new FragmentViewLifeCycle(componentViewLifeCycle);
    }

    @Override
    public void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The stub's own handling runs before the component is told to create its view.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.mViewLifeCycle.onCreateView();
    }

    @Override
    public void onDestroyView() {
        this.mViewLifeCycle.onViewDetached();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        this.mViewLifeCycle.onViewAttached();
    }
}
