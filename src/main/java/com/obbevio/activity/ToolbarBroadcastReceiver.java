/*
 * Turns two local broadcast actions into toolbar visibility changes. register subscribes this
 * receiver through LocalBroadcastManager, onReceive sets the toolbar VISIBLE or GONE and then
 * calls the listener, and unregister removes the subscription. Only broadcasts sent through
 * LocalBroadcastManager reach it.
 */
package com.obbevio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.view.TaggedToolbar;

/**
 * Shows or hides a screen's toolbar when a local broadcast asks for it, and tells the listener.
 * Registered only between {@link #register()} and {@link #unregister()}.
 */
public class ToolbarBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_SHOW_TOOLBAR = "com.obbevio.toolbar.show";
    public static final String ACTION_HIDE_TOOLBAR = "com.obbevio.toolbar.hide";

    /**
     * Told each time the toolbar is shown or hidden.
     */
    public interface ToolbarVisibilityListener {
        void onToolbarShow();

        void onToolbarHide();
    }

    /**
     * The activity serves only as the context for LocalBroadcastManager in register and
     * unregister.
     */
    private final ToolbarActivity mActivity;
    private final TaggedToolbar mToolbar;
    private final ToolbarVisibilityListener mListener;

    public ToolbarBroadcastReceiver(ToolbarActivity activity, TaggedToolbar toolbar,
            ToolbarVisibilityListener listener) {
        mActivity = activity;
        mToolbar = toolbar;
        mListener = listener;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(ACTION_SHOW_TOOLBAR);
        filter.addAction(ACTION_HIDE_TOOLBAR);
        // The receiver keeps its toolbar and listener reachable until unregister runs.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(this, filter);
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and the listener is told only after the visibility has
        // changed.
        if (ACTION_SHOW_TOOLBAR.equals(intent.getAction())) {
            mToolbar.setVisibility(View.VISIBLE);
            mListener.onToolbarShow();
        } else if (ACTION_HIDE_TOOLBAR.equals(intent.getAction())) {
            // GONE rather than INVISIBLE, so the toolbar gives up its space in the layout.
            mToolbar.setVisibility(View.GONE);
            mListener.onToolbarHide();
        }
    }
}
