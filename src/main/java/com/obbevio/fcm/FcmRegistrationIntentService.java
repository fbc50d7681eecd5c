/*
 * Queues token registration as a JobIntentService job. On the worker thread it checks the intent,
 * injects a component scoped to the named user, and sends the token to the server. Only the four
 * listed result codes save the token and the current app version into the FCM manager's
 * preferences and register the token with CleverTap. Any other code leaves them unchanged, and any
 * exception goes to Crashlytics.
 */
package com.obbevio.fcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.TaggedAuthAgnosticApi;
import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;
import com.obbevio.di.Dagger2;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Registers a new FCM token of the user named in the intent with the server and CleverTap.
 */
public class FcmRegistrationIntentService extends JobIntentService {

    public static final String TAG = "Fcm-RegService";

    /**
     * Sent as the client type argument in every registration call.
     */
    public static final int FCM_CLIENT_TYPE = 6;

    /**
     * Server result codes that cause the token to be saved.
     */
    public static final int FCM_CODE_REGISTERED = 1;
    public static final int FCM_CODE_CHANGED = 2;
    public static final int FCM_CODE_EXISTS = 3;
    public static final int FCM_CODE_SWITCHED_USER = 4;

    public static final String ACTION_REGISTER = "action_register";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_TOKEN = "extra_token";

    /**
     * Every registration request is enqueued with this id and the same service class.
     */
    public static final int JOB_ID = 172;

    @Inject public FcmManager mFcmManager;
    @Inject public TaggedApi mTaggedApi;
    @Inject public TaggedAuthAgnosticApi mAuthAgnosticApi;
    @Inject public TaggedAuthAgnosticInterceptor mAgnosticAuthInterceptor;
    @Inject public CleverTapTracker mCleverTapTracker;

    public static void startRegistration(Context context, String userId, String token) {
        // The work is only queued: onHandleWork receives this intent later on a background thread,
        // so the caller gets no result here.
        JobIntentService.enqueueWork(context, FcmRegistrationIntentService.class, JOB_ID,
            new Intent(ACTION_REGISTER)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_TOKEN, token));
    }

    public static void onRegistrationFailure(Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    private void handleRegistration(String sessionToken, String token) {
        try {
            // The sessionToken parameter receives the device id from onHandleWork, not a login
            // session.
            int code = mTaggedApi.registerDeviceToken(
                token,
                sessionToken,
                FCM_CLIENT_TYPE,
                TaggedUtility.getVersionName(this),
                Locale.getDefault().toString()
            ).getCode();

            // For example, a code of 2 saves the token, while 0 or 5 falls through and nothing is
            // stored or sent to CleverTap.
            if (code == FCM_CODE_REGISTERED
                || code == FCM_CODE_CHANGED
                || code == FCM_CODE_EXISTS
                || code == FCM_CODE_SWITCHED_USER) {
                mFcmManager.registrationIdPref.set(token);
                // The app version is saved together with the token, tying the stored registration
                // to the version it was made under.
                mFcmManager.appVersionPref.set(mFcmManager.appVersion);
                mCleverTapTracker.registerForNotifications(token);
            }
        } catch (Exception e) {
            onRegistrationFailure(e);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (!ACTION_REGISTER.equals(intent.getAction())) {
            return;
        }

        String userId = intent.getStringExtra(EXTRA_USER_ID);
        String token = intent.getStringExtra(EXTRA_TOKEN);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            Log.d(TAG, "userId or token was not provided, registration exiting");
            return;
        }

        // Injection waits until the user id is known because the fields come from that user's
        // component, so the early returns above leave every injected field unset.
        Dagger2.fromContext(this).createUserComponent(userId).inject(this);
        handleRegistration(TaggedUtility.getDeviceId(this), token);
    }
}
