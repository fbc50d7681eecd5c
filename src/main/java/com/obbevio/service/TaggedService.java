/*
 * Base class for the services here. It fills its fields through Android injection in onCreate and
 * gives subclasses the global preferences, each user's preferences and each user's component. It
 * also turns any thrown error into an integer code for a callback. The error path goes from
 * onUnhandledException to parseError, which picks the code and may report a TaggedError, then to
 * logError, which adds HTTP details and writes to Log, and ends with callback.onError.
 */
package com.obbevio.service;

import android.content.ContentResolver;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.retrofit2.HttpExceptionsKt;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.CasprService;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.crash.CrashLogger;

import dagger.android.AndroidInjection;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

public abstract class TaggedService extends CasprService implements ICasprService {

    private static final String TAG = "TaggedService";

    @Inject public AnalyticsManager mAnalyticsManager;
    @Inject public ContentResolver mContentResolver;
    @Inject public SharedPreferencesFactory mSharedPreferencesFactory;
    @Inject public TaggedApi mTaggedApi;
    @Inject public CrashLogger mCrashLogger;
    @Inject public UserComponent.Factory mUserFactory;

    public TaggedService(String name) {
    }

    @Override
    public void onCreate() {
        // The fields are set before the base class's onCreate runs, so they are ready for it and
        // for every later call.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public GlobalPreferences globalPreferences() {
        return mSharedPreferencesFactory.getGlobalSharedPreferences();
    }

    public UserPreferences userPreferences(String userId) {
        // Returns the preference store of the given user. Subclasses read and write all per-user
        // settings through it.
        return mSharedPreferencesFactory.getUserSharedPreferences(userId);
    }

    public ContractFacade contract(String userId) {
        return ((UserComponent) userComponent(userId)).contractFacade();
    }

    public UserComponent userComponent(String loggedInUserId) {
        return mUserFactory.get(loggedInUserId);
    }

    @Override
    public ContentResolver getContentResolver() {
        return mContentResolver;
    }

    @Override
    public void onUnhandledException(Throwable e, Callback callback) {
        int errorCode = parseError(e, mCrashLogger);

        logError(e, mCrashLogger);

        // A null callback is allowed. The error is then only logged.
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    private static void logError(Throwable e, CrashLogger crashLogger) {
        if (e instanceof HttpException) {
            logErrorToFabric((HttpException) e, crashLogger);
        }
        Log.e(TAG, "Unhandled service exception", e);
    }

    public static int parseError(Throwable e, CrashLogger crashLogger) {
        // Unwraps one level only. A RuntimeException that wraps a TaggedError uses the inner code,
        // and one that wraps an IOException gives -2. A RuntimeException with no cause leaves e as
        // null and gives -1.
        if (!(e instanceof TaggedError) && e instanceof RuntimeException) {
            e = e.getCause();
        }
        if (e instanceof TaggedError) {
            int errorCode = ((TaggedError) e).getCode();
            // error code 10 is not reported to the crash logger
            if (errorCode != 10) {
                crashLogger.logException(e);
            }
            return errorCode;
        } else if (e instanceof IOException) {
            // network error
            return -2;
        } else {
            // unknown error
            return -1;
        }
    }

    /**
     * The status code is always attached, and url and body only when they are non-null. All keys
     * are set before logException is called.
     */
    public static void logErrorToFabric(@NonNull HttpException e, CrashLogger crashLogger) {
        int statusCode = e.code();
        String url = HttpExceptionsKt.requestUrl(e);
        String body = HttpExceptionsKt.errorBodyAsString(e);

        crashLogger.setCustomKey("status", statusCode);
        if (url != null) crashLogger.setCustomKey("url", url);
        if (body != null) crashLogger.setCustomKey("body", body);
        crashLogger.logException(e);
    }

}
