/*
 * Activity hook that listens on the local broadcast manager for four app actions while the
 * activity is resumed. onCreate builds the receiver and the filter, onResume registers them, and
 * onPause unregisters them, so onCreate has to run first. The hook also offers two UI actions: a
 * server-down snackbar and a launch of the liveness verification flow. Code outside the class
 * reaches these private helpers only through the static showServerDown and launchVerificationFlow
 * bridges, and reaches the update notifier through getAppUpdateManager.
 */
package com.obbevio.lifecycle.hooks;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.r0_2;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.obbevio.R;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.lifecycle.stub.ActivityLifeCycleStub;
import com.obbevio.util.AppUpdateNotifier;
import com.selvetor.verification.model.VerificationFlowType;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import snackbar.Snackbar;

import io.wondrous.sns.verification.liveness.LivenessFlowActivity;

import template.HtmlTemplate;

public class TaggedBroadcastActivityLifeCycle extends ActivityLifeCycleStub<TaggedActivity> {

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mIntentFilter;
    private final AppUpdateNotifier mAppUpdateManager;

    public TaggedBroadcastActivityLifeCycle(TaggedActivity activity,
            AppUpdateNotifier appUpdateManager) {
        super(activity);
        mAppUpdateManager = appUpdateManager;
    }

    // Accessors used by the broadcast receiver.
    public static AppUpdateNotifier getAppUpdateManager(TaggedBroadcastActivityLifeCycle cycle) {
        return cycle.mAppUpdateManager;
    }

    public static void showServerDown(TaggedBroadcastActivityLifeCycle cycle) {
        cycle.informServerDown();
    }

    public static void launchVerificationFlow(TaggedBroadcastActivityLifeCycle cycle) {
        cycle.startVerificationFlow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The receiver is created with this hook, which gives it access to the static bridges
        // above.
        mBroadcastReceiver = new r0_2(this, 9);

        // The filter starts with the phishing action and gains three more, so one receiver gets
        // all four actions.
        mIntentFilter = new IntentFilter("com.obbevio.friend.phished");
        mIntentFilter.addAction("com.obbevio.server.down");
        mIntentFilter.addAction("com.obbevio.version.update");
        mIntentFilter.addAction("com.obbevio.verification.required");
    }

    @Override
    public void onPause() {
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onResume() {
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    private void informServerDown() {
        // The snackbar is anchored to the activity's content view; if that view is not found,
        // nothing is shown.
        View parentLayout = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (parentLayout != null) {
            AppCompatActivity activity = getActivity();
            HtmlTemplate template = HtmlTemplate.from(R.string.server_down_message, activity);
            // Fills the template's app_name parameter with the app's name before build turns the
            // template into the snackbar text.
            template.withParam(getActivity().getString(R.string.app_name), "app_name");
            Snackbar snackbar = Snackbar.make(parentLayout, template.build(), 0);
            // Resolves the mint color resource to a color value that is used for the action
            // button's text.
            int colorId = getActivity().getResources().getColor(R.color.mint);
            BaseTransientBottomBar.SnackbarBaseLayout view = snackbar.view;
            // The first child of the snackbar layout is cast to SnackbarContentLayout to reach its
            // action view, so this depends on that layout's structure.
            SnackbarContentLayout child = (SnackbarContentLayout) view.getChildAt(0);
            child.getActionView().setTextColor(colorId);
            snackbar.setAction(R.string.close, view1 -> {
                // This handler intentionally left blank.
            });
            // The message text is set to white, separately from the mint action text.
            TextView message = view.findViewById(com.google.android.material.R.id.snackbar_text);
            message.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    private void startVerificationFlow() {
        // The intent carries the BLOCKED_FOR_ACTION flow type and is started from the current
        // activity.
        Intent intent = LivenessFlowActivity.createIntent(getActivity(), VerificationFlowType.BLOCKED_FOR_ACTION);
        getActivity().startActivity(intent);
    }
}
