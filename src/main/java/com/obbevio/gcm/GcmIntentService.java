/*
 * Entry point for Firebase data messages. Dependencies are injected in onCreate before the service
 * does any work. Each message is first offered to the Swrve handler. Unclaimed messages for a
 * signed-in user have their data copied into Intent extras and go to the injected "gcm"
 * IntentProcessor.
 */
package com.obbevio.gcm;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.swrve.sdk.SwrvePushServiceDefault;
import com.obbevio.authentication.AuthenticationManager;

import dagger.android.AndroidInjection;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

public class GcmIntentService extends FirebaseMessagingService {

    public static final String TAG = "Gcm-receiver";

    @Inject @Named("gcm") public IntentProcessor mIntentProcessor;
    @Inject public AuthenticationManager mAuthenticationManager;

    @Override
    public void onCreate() {
        // Injection has to happen before super.onCreate so the processor and authentication
        // manager are set before any message arrives.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();

        // When SwrvePushServiceDefault.handle returns true, the message is not processed further.
        if (data == null || SwrvePushServiceDefault.handle(this, data)) {
            return;
        }

        String userId = mAuthenticationManager.getUserId();
        // With no signed-in user the push is dropped, because the processor matches each payload
        // against this ID.
        if (TextUtils.isEmpty(userId)) {
            Log.d(TAG, "User is loggedOut");
            return;
        }

        try {
            Intent intent = new Intent();
            Set<Map.Entry<String, String>> dataSet = data.entrySet();
            // Each data key becomes a string extra, which lets the processor read the "message"
            // entry from the Intent bundle.
            for (Map.Entry<String,String> entry : dataSet) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }

            mIntentProcessor.process(intent, userId);
        } catch (Exception e) {
            // Exceptions from the processor are reported to Crashlytics and not rethrown, so a bad
            // payload does not crash the service.
            Crashlytics.logException(e);
        }
    }
}
