/*
 * Relays lifecycle callbacks of a framework PreferenceFragment to a composite of registered
 * FragmentLifeCycle listeners, mirroring the dialog fragment base so both accept the same listener
 * types. Callbacks that build up the fragment call super before the composite, and callbacks that
 * tear it down call the composite before super, so listeners act while the fragment and its view
 * are still in place.
 */
package com.obbevio.lifecycle;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obbevio.lifecycle.adapter.FragmentViewLifeCycle;
import com.obbevio.lifecycle.callbacks.ComponentViewLifeCycle;
import com.obbevio.lifecycle.callbacks.FragmentLifeCycle;
import com.obbevio.lifecycle.composite.FragmentCompositeLifeCycle;

public abstract class LifeCyclePreferenceFragment extends PreferenceFragment {

    private FragmentCompositeLifeCycle mLifeCycle = new FragmentCompositeLifeCycle();

    /**
     * Adds the listener and replays onCreate on it at once, since a call from a subclass onCreate
     * comes after the composite's own onCreate dispatch.
     */
    public void registerLifeCycleFromOnCreate(FragmentLifeCycle fragmentLifeCycle, Bundle bundle) {
        this.mLifeCycle.add(fragmentLifeCycle);
        fragmentLifeCycle.onCreate(bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        this.mLifeCycle.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.mLifeCycle.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);
        this.mLifeCycle.onCreateView(inflater, container, bundle);
        return view;
    }

    @Override
    public void onDestroy() {
        this.mLifeCycle.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The composite hears onDestroyView before super, so listeners can still reach the view
        // before the framework drops it.
        this.mLifeCycle.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        this.mLifeCycle.onPause();
        super.onPause();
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mLifeCycle.onViewCreated(view, bundle);
    }

    /**
     * The adapter turns this fragment's create-view, view-created and destroy-view events into the
     * component's view callbacks.
     */
    public void registerLifeCycleFromOnCreate(ComponentViewLifeCycle componentViewLifeCycle, Bundle bundle) {
        registerLifeCycleFromOnCreate(FragmentViewLifeCycle.from(componentViewLifeCycle), bundle);
    }
}
