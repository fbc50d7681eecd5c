/*
 * Gives fragment hooks a base that holds their fragment and answers every FragmentLifeCycle
 * callback with an empty body. A subclass overrides only the callbacks it needs.
 */
package com.obbevio.lifecycle.stub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.lifecycle.callbacks.FragmentLifeCycle;

/**
 * A fragment hook that does nothing on any callback; hooks override the ones they need.
 */
public class FragmentLifeCycleStub<F extends Fragment> implements FragmentLifeCycle {
    /**
     * Fixed at construction and never replaced. getFragment returns it as type F, so subclasses
     * reach the fragment's own members without a cast.
     */
    private final F mFragment;

    public FragmentLifeCycleStub(F fragment) {
        mFragment = fragment;
    }

    public F getFragment() {
        return mFragment;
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public void onDestroyOptionsMenu() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // False means the item is not consumed. In FragmentCompositeLifeCycle the item then passes
        // on to the next hook, so an override should return true only for items it handles.
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
    }

    /**
     * Nothing is returned, so a hook built on this stub can react to view creation but cannot
     * provide the view.
     */
    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
    }
}
