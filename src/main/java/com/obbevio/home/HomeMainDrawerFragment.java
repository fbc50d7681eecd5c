/*
 * Adds a start-side navigation drawer on top of the toolbar that HomeMainToolbarFragment sets up.
 * onViewCreated runs the superclass first so that toolbar exists when ShelfDrawerToggle is built
 * around it, and then attaches the toggle and a TaggedDrawerListener to the layout. Opening and
 * closing the drawer are both logged under one analytics tag. Opening also refreshes stale alerts,
 * or, when the fragment is not resumed, records a non-fatal exception in Crashlytics.
 * onDestroyView detaches the toolbar click listener and the layout's listeners, so the drawer
 * callbacks that reach into this fragment are removed along with the view.
 */
package com.obbevio.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.home.drawer.ShelfDrawerToggle;
import com.obbevio.service.helpers.AlertsServiceHelper;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.analytics.tagged.LogAction;
import com.obbevio.view.TaggedDrawerLayout;
import com.obbevio.view.listener.TaggedDrawerListener;

public abstract class HomeMainDrawerFragment extends HomeMainToolbarFragment {
    public TaggedDrawerLayout drawerLayout;
    public ShelfDrawerToggle drawerToggle;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView(), so both fields must still be set here;
        // onViewCreated is the only place that assigns them.
        drawerToggle.setToolbarNavigationClickListener(null);
        drawerLayout.clearListeners();
        drawerLayout = null;
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        drawerLayout = root.findViewById(R.id.drawerLayout);
        drawerLayout.setDefaultDrawer(Gravity.START);
        drawerLayout.addDrawerListener(new TaggedDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                logDrawerAction(HomeMainDrawerFragment.this, LogAction.CLOSE);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                logDrawerAction(HomeMainDrawerFragment.this, LogAction.OPEN);

                // Alerts are refreshed only while the fragment is resumed, passing the primary
                // user id and the timestamp currently held in mAlertsForceRefreshTimestamp.
                if (isResumed()) {
                    AlertsServiceHelper.refreshAlertsIfStale(getPrimaryUserId(), mAlertsService,
                            mAlertsForceRefreshTimestamp.get());
                } else {
                    // Record the fragment state to help diagnose drawer opening outside the view lifecycle
                    String fragmentState = FragmentUtils.describeState(HomeMainDrawerFragment.this);
                    // The custom key is set before recording, so the state string goes with this
                    // report. The exception is recorded, not thrown, so the drawer still opens and
                    // the keyboard is still hidden.
                    FirebaseCrashlytics.getInstance()
                            .setCustomKey("Fragment state", fragmentState);
                    FirebaseCrashlytics.getInstance().recordException(
                            new IllegalStateException("Drawer opened outside of view lifecycle"));
                }

                // This runs on every open, whether or not the fragment is resumed.
                TaggedUtility.hideKeyboard(getActivity());
            }
        });

        // This needs toolbar, which super.onViewCreated assigned at the top of this method.
        drawerToggle = new ShelfDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open,
                R.string.drawer_close);
        drawerToggle.setDrawerIndicatorEnabled(false);
        // A toolbar navigation click opens the start drawer through this listener; onDestroyView
        // sets it back to null.
        drawerToggle.setToolbarNavigationClickListener(
                v -> drawerLayout.openDrawer(Gravity.START));
        // The toggle is synced before it is added as a listener, so its indicator starts out
        // matching the drawer's current state.
        drawerToggle.syncState();
        // The layout now holds both the tagged listener and the toggle; clearListeners in
        // onDestroyView removes both.
        drawerLayout.addDrawerListener(drawerToggle);
    }

    @CallSuper
    @Override
    public void onToolbarShown() {
        // Re-syncs the toggle each time the toolbar receiver reports the toolbar as shown.
        drawerToggle.syncState();
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * This is static so the anonymous listener can pass in the outer fragment. Opening and closing
     * both log under home.nav_drawer with the given action.
     */
    public static void logDrawerAction(HomeMainDrawerFragment homeMainDrawerFragment, LogAction action) {
        homeMainDrawerFragment.mAnalyticsManager.logTagged("home.nav_drawer", action);
    }
}
