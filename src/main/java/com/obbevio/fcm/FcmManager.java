/*
 * Keeps the push registration token tied to the app version code it was stored under, and starts
 * the registration service when Firebase reports a token that differs from the stored one.
 * getStoredToken treats a token saved under another version code as absent, so an app update leads
 * to a fresh fetch. fetchRegistrationToken asks Firebase Instance ID asynchronously only when no
 * valid token is stored. onTokenComplete then compares the result before calling
 * FcmRegistrationIntentService.startRegistration. Failures are recorded to Crashlytics rather than
 * thrown.
 */
package com.obbevio.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.util.TaggedUtility;

public class FcmManager {

    public final Context context;
    public final String senderId;
    public final UserFcmRegistrationIdPref registrationIdPref;
    public final UserFcmAppVersionPref appVersionPref;
    public final long appVersion;

    public FcmManager(Context context, String senderId, UserFcmRegistrationIdPref prefetchIdPref, UserFcmAppVersionPref appVersion) {
        this.context = context;
        // Read once at construction; getStoredToken compares the stored version against this
        // value.
        this.appVersion = TaggedUtility.getVersionCode(context);
        this.senderId = senderId;
        this.registrationIdPref = prefetchIdPref;
        this.appVersionPref = appVersion;
    }

    /**
     * Returns "" for an empty token and for a token stored under another version. For example,
     * stored version 41 with current version 42 gives "". The stored value must not be null, since
     * isEmpty is called on it directly.
     */
    public String getStoredToken() {
        String token = registrationIdPref.get();
        if (token.isEmpty()) {
            return "";
        }
        if (appVersionPref.get() != appVersion) {
            return "";
        }
        return token;
    }

    public void fetchRegistrationToken() {
        if (TextUtils.isEmpty(getStoredToken())) {
            try {
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this::onTokenComplete);
            } catch (IllegalStateException e) {
                // No Firebase app is started without the project's Firebase config, so there is no
                // token to fetch: recorded like a failed fetch.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * A failed task is recorded when it carries an exception. A successful token equal to the
     * valid stored one starts nothing.
     */
    public void onTokenComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            if (task.getException() != null) {
                FirebaseCrashlytics.getInstance().recordException(task.getException());
            }
            return;
        }

        try {
            String token = task.getResult().getToken();

            // Check if token has been modified since we locally stored one
            if (token != null && !token.equals(getStoredToken())) {
                // Register the new token
                FcmRegistrationIntentService.startRegistration(context, senderId, token);
            }
        } catch (Exception e) {
            // Clearing the token and stamping the current version makes getStoredToken return "",
            // so the next fetchRegistrationToken call asks Firebase again.
            registrationIdPref.set("");
            appVersionPref.set(appVersion);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
