/*
 * Runs push registration and unregistration as queued background work. Both start helpers pack an
 * action and a user ID into an Intent and enqueue it under one job ID. onHandleWork injects a
 * component for that user, then dispatches on the action. Registration sends the current Firebase
 * token to the server and stores it through GcmManager when the server reports success.
 * Unregistration deletes the Firebase token and instance ID, tells the server, and clears the
 * stored ID.
 */
package com.obbevio.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.TaggedAuthAgnosticApi;
import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;
import com.obbevio.di.Dagger2;
import com.obbevio.util.Preconditions;
import com.obbevio.util.TaggedUtility;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

public class GcmRegistrationIntentService extends JobIntentService {

    public static final String TAG = "Gcm-RegService";

    /**
     * Sent to the server as the client type on every registration call.
     */
    public static final int GCM_CLIENT_TYPE = 6;

    /**
     * Codes 1 to 4 count as successful registration; any other code leaves the stored ID
     * unchanged.
     */
    public static final int GCM_CODE_REGISTERED = 1;
    public static final int GCM_CODE_CHANGED = 2;
    public static final int GCM_CODE_EXISTS = 3;
    public static final int GCM_CODE_SWITCHED_USER = 4;
    public static final int GCM_CODE_REMOVED = 5;

    public static final int GCM_ERROR = 5554;

    public static final String SCOPE_FCM = "FCM";
    public static final String ACTION_REGISTER = "action_register";
    public static final String ACTION_UNREGISTER = "action_unregister";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_SESSION_TOKEN = "extra_session_token";

    /**
     * All work shares this job ID, so registration and unregistration requests are queued to the
     * same job.
     */
    public static final int JOB_ID = 171;

    @Inject public GcmManager mGcmManager;
    @Inject public TaggedApi mTaggedApi;
    @Inject public TaggedAuthAgnosticApi mAuthAgnosticApi;
    @Inject public TaggedAuthAgnosticInterceptor mAgnosticAuthInterceptor;

    private void handleRegistration(String sessionToken) {
        try {
            final FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
            final String token = instanceID.getToken();
            // The server call is skipped when Firebase has no token yet, or when the token equals
            // the currently valid stored ID.
            if (token != null && !token.equals(mGcmManager.getRegistrationId())) {
                int code = mTaggedApi.registerDeviceToken(
                    token,
                    sessionToken,
                    GCM_CLIENT_TYPE,
                    TaggedUtility.getVersionName(this),
                    Locale.getDefault().toString()
                ).getCode();

                if (code == GCM_CODE_REGISTERED
                    || code == GCM_CODE_CHANGED
                    || code == GCM_CODE_EXISTS
                    || code == GCM_CODE_SWITCHED_USER) {
                    mGcmManager.saveRegistrationId(token);
                }
            }
        } catch (Exception se) {
            // Any failure clears the stored ID, so the next registerIfNeeded call sees the user as
            // unregistered and retries.
            mGcmManager.saveRegistrationId("");

            se.printStackTrace();
            Crashlytics.logException(se);
        }
    }

    private void handleUnregistration(String sessionToken) {
        String registrationId = mGcmManager.getRegistrationId();

        // Local token deletion and the server calls are in separate try blocks, so a failure in
        // one step does not skip the other.
        try {
            FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
            instanceID.deleteToken(registrationId, SCOPE_FCM);
            instanceID.deleteInstanceId();
        } catch (IOException | IllegalStateException e1) {
            Crashlytics.logException(e1);
        }

        try {
            mAuthAgnosticApi.unregisterDeviceToken(sessionToken);
            mAuthAgnosticApi.logMobileActivity("logout", sessionToken);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }

        // The stored ID is cleared even when both steps above failed.
        mGcmManager.saveRegistrationId("");
    }

    private boolean inject(@NonNull Intent intent) {
        String userId = intent.getStringExtra(EXTRA_USER_ID);

        // Without a user ID there is no component to inject from, and onHandleWork stops before
        // using any injected field.
        if (!TextUtils.isEmpty(userId)) {
            Dagger2.fromContext(this).createUserComponent(userId)
                .inject(this);
            return true;
        }

        return false;
    }

    public static void startRegistration(Context context, String userId) {
        startWork(context, new Intent(ACTION_REGISTER)
            .putExtra(EXTRA_USER_ID, userId));
    }

    public static void startUnregistration(Context context, @NonNull String userId,
        @NonNull String sessionToken) {
        startWork(context, new Intent(ACTION_UNREGISTER)
            .putExtra(EXTRA_USER_ID, userId)
            .putExtra(EXTRA_SESSION_TOKEN, sessionToken));
    }

    public static void startWork(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, GcmRegistrationIntentService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent == null || intent.getAction() == null) {
            // This service should only be invoked with ACTION_REGISTER and ACTION_UNREGISTER
            return;
        }

        if (!inject(intent)) {
            Log.d(TAG, "userId was not provided, registration exiting");
            return;
        }

        // The device ID from TaggedUtility is passed as the sessionToken argument of both
        // handlers; the Intent's session token goes only to the interceptor.
        String userId = TaggedUtility.getDeviceId(this);
        switch (intent.getAction()) {
            case ACTION_REGISTER:
                handleRegistration(userId);
                break;
            case ACTION_UNREGISTER:
                String sessionToken = intent.getStringExtra(EXTRA_SESSION_TOKEN);
                // The interceptor holds the session token only while the server calls run, and it
                // is reset to null afterwards.
                mAgnosticAuthInterceptor.setSessionToken(sessionToken);
                handleUnregistration(userId);
                mAgnosticAuthInterceptor.setSessionToken(null);
                break;
            default:
                // Only reached for an action other than the two defined constants.
                Preconditions.fail("Unknown action for GcmRegistrationIntentService");
        }
    }
}
