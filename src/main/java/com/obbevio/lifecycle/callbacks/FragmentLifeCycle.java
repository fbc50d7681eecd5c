/*
 * Fragment-specific callbacks added on top of BaseLifeCycle: the options menu's creation,
 * preparation, item selection and teardown, plus the view's creation, state restoration and
 * destruction.
 */
package com.obbevio.lifecycle.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface FragmentLifeCycle extends BaseLifeCycle {
    void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

    void onPrepareOptionsMenu(Menu menu);

    void onDestroyOptionsMenu();

    /**
     * Mirrors the framework method of the same name, whose boolean result reports whether the item
     * was handled.
     */
    boolean onOptionsItemSelected(MenuItem item);

    void onViewStateRestored(@Nullable Bundle bundle);

    /**
     * This returns nothing, so a hook can observe view creation but cannot supply the fragment's
     * view.
     */
    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle bundle);

    void onActivityCreated(@Nullable Bundle bundle);

    void onDestroyView();
}
