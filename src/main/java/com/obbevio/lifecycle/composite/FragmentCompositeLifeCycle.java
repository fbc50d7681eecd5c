/*
 * Fans the fragment callbacks out to a list of hooks, so a fragment can drive many hooks through
 * one FragmentLifeCycle. Hooks join through add and stay for the life of this object, because the
 * class has no way to remove one. A hook added twice is called twice per callback. Each void
 * callback walks the list front to back with the same arguments. onOptionsItemSelected alone stops
 * at the first hook that claims the item. With no hooks, every callback does nothing and
 * onOptionsItemSelected returns false.
 */
package com.obbevio.lifecycle.composite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obbevio.lifecycle.callbacks.FragmentLifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each fragment callback on to every added hook, in the order they were added.
 */
public class FragmentCompositeLifeCycle implements FragmentLifeCycle {

    /**
     * The for-each loops iterate this ArrayList directly. If a hook calls add from inside a
     * callback, the next step of that loop throws ConcurrentModificationException.
     */
    private final List<FragmentLifeCycle> mLifeCycles = new ArrayList<>();

    /**
     * A null hook is stored as is, and the next callback throws NullPointerException when the loop
     * reaches it.
     */
    public void add(FragmentLifeCycle fragmentLifeCycle) {
        mLifeCycles.add(fragmentLifeCycle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onResume();
        }
    }

    @Override
    public void onPause() {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onPause();
        }
    }

    @Override
    public void onStart() {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onStart();
        }
    }

    @Override
    public void onStop() {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            // Every hook writes into the same outState bundle. Hooks must therefore use distinct
            // keys, or a later hook overwrites the value an earlier hook saved.
            lifeCycle.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onDestroy();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onDestroyOptionsMenu();
        }
    }

    /**
     * The first hook that returns true ends the loop. For hooks A, B and C where B handles the
     * item, A and B are asked, C never sees the item, and true is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            if (lifeCycle.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            // The bundle may be null and is passed on unchanged, so each hook must accept null.
            lifeCycle.onViewStateRestored(bundle);
        }
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            // Hooks get the inflater and container but return nothing, so none of them can supply
            // the fragment's view here.
            lifeCycle.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onViewCreated(view, bundle);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onActivityCreated(bundle);
        }
    }

    @Override
    public void onDestroyView() {
        for (FragmentLifeCycle lifeCycle : mLifeCycles) {
            lifeCycle.onDestroyView();
        }
    }
}
