/*
 * Receives FCM messages on a Firebase service and drops any message that has no data map or
 * arrives while no user is logged in. Otherwise it turns the data map into intent extras and hands
 * them, with the user id, to the injected processor named "fcm". Any exception thrown while
 * building or handling that intent is recorded to Crashlytics instead of escaping the callback.
 */
package com.obbevio.fcm;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obbevio.authentication.AuthenticationManager;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Copies each FCM data message into intent extras and hands it to the injected IntentProcessor for
 * the logged-in user.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    public static final String TAG = "Fcm-receiver";

    @Inject @Named("fcm") public IntentProcessor mIntentProcessor;
    @Inject public AuthenticationManager mAuthenticationManager;

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate so both injected fields are set before any message is
        // delivered.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        if (data == null) {
            return;
        }

        String userId = mAuthenticationManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Log.d(TAG, "User is loggedOut");
            return;
        }

        try {
            Intent intent = new Intent();
            // Each data entry becomes a string extra under its own key, so the processor reads the
            // push fields as intent extras.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }

            mIntentProcessor.handleIntent(intent, userId);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
