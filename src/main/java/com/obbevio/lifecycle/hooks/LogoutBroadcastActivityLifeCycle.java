/*
 * Activity hook that listens for the local logout broadcast while the activity is resumed and the
 * user is logged in. onCreate builds the receiver, onResume registers it for the logout action
 * only when AuthenticationManager reports a logged-in session, and onPause unregisters it.
 * onCreate therefore has to run before either of the other two. The static accessors expose the
 * activity, the broadcast manager and the receiver to code outside this class.
 */
package com.obbevio.lifecycle.hooks;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.r0_2;

import com.obbevio.activity.TaggedAuthBaseActivity;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.lifecycle.stub.ActivityLifeCycleStub;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LogoutBroadcastActivityLifeCycle extends ActivityLifeCycleStub {

    private final TaggedAuthBaseActivity mAuthActivity;
    private final LocalBroadcastManager mBroadcastManager;
    private final AuthenticationManager mAuthenticationManager;
    private BroadcastReceiver mLogoutReceiver;

    public LogoutBroadcastActivityLifeCycle(TaggedAuthBaseActivity authActivity,
            LocalBroadcastManager broadcastManager,
            AuthenticationManager authenticationManager) {
        super(authActivity);
        mAuthActivity = authActivity;
        mBroadcastManager = broadcastManager;
        mAuthenticationManager = authenticationManager;
    }

    // Accessors used by the logout receiver.
    public static TaggedAuthBaseActivity getAuthActivity(LogoutBroadcastActivityLifeCycle cycle) {
        return cycle.mAuthActivity;
    }

    public static LocalBroadcastManager getBroadcastManager(LogoutBroadcastActivityLifeCycle cycle) {
        return cycle.mBroadcastManager;
    }

    public static BroadcastReceiver getLogoutReceiver(LogoutBroadcastActivityLifeCycle cycle) {
        return cycle.mLogoutReceiver;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // One receiver instance is kept for the hook's lifetime, and that same instance is handed
        // to both registerReceiver and unregisterReceiver.
        mLogoutReceiver = new r0_2(this, 8);
    }

    @Override
    public void onPause() {
        mBroadcastManager.unregisterReceiver(mLogoutReceiver);
    }

    @Override
    public void onResume() {
        // When the user is logged out, nothing is registered, so this activity receives no logout
        // broadcast in that state.
        if (mAuthenticationManager.isLoggedIn()) {
            mBroadcastManager.registerReceiver(mLogoutReceiver, new IntentFilter("com.obbevio.logout"));
        }
    }
}
