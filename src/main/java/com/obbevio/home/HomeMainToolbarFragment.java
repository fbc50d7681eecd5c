/*
 * Makes the screen toolbar the activity's support action bar and ties a ToolbarBroadcastReceiver
 * to it. onViewCreated creates the receiver, onStart registers it and onStop unregisters it, so
 * the view must exist before the fragment starts. When the receiver reports the toolbar as shown,
 * the empty onToolbarShown hook runs for subclasses to extend; hide reports do nothing.
 */
package com.obbevio.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.ToolbarActivity;
import com.obbevio.activity.ToolbarBroadcastReceiver;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.view.TaggedToolbar;

public abstract class HomeMainToolbarFragment extends TaggedAuthFragment {
    public TaggedToolbar toolbar;
    public ToolbarActivity toolbarActivity;
    public ToolbarBroadcastReceiver toolbarReceiver;

    @Override
    public void onStart() {
        super.onStart();
        toolbarReceiver.register();
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, mirroring the registration after super.onStart.
        toolbarReceiver.unregister();
        super.onStop();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = view.findViewById(R.id.screen_toolbar);
        // This listener only logs the home.hamburger click.
        toolbar.setNavigationOnClickListener(v -> {
            mAnalyticsManager.logTaggedClick("home.hamburger");
        });

        // The cast requires the host activity to be a ToolbarActivity.
        toolbarActivity = (ToolbarActivity) getActivity();
        toolbarActivity.setSupportActionBar(toolbar);

        // The title is cleared and the home button is shown, while home-as-up stays disabled.
        toolbar.setTitle(null);
        toolbarActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarActivity.setDisplayHomeAsUpEnabled(false);

        toolbarReceiver = new ToolbarBroadcastReceiver(toolbarActivity,
                toolbar, new ToolbarBroadcastReceiver.ToolbarVisibilityListener() {
            @Override
            public void onToolbarShow() {
                onToolbarShown();
            }

            @Override
            public void onToolbarHide() {
            }
        });
    }

    @CallSuper
    public void onToolbarShown() {

    }
}
