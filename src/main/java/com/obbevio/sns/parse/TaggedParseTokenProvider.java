/*
 * Singleton ParseTokenProvider that yields tokens as bolts Tasks by running the injected @SnsToken
 * Callable on the background executor, optionally chained after another task. When no user
 * component exists, it returns a failed task instead.
 */
package com.obbevio.sns.parse;

import android.content.Context;

import androidx.annotation.Nullable;

import bolts.Task;

import com.obbevio.di.Dagger2;
import com.obbevio.sns.task.SnsToken;

import io.wondrous.sns.api.parse.auth.ParseTokenProvider;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaggedParseTokenProvider implements ParseTokenProvider {

    public final Callable<String> tokenCallable;
    public final Context appContext;

    @Inject
    public TaggedParseTokenProvider(Context context, @SnsToken Callable<String> tokenCallable) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.appContext = context.getApplicationContext();
        this.tokenCallable = tokenCallable;
    }

    @Override
    public Task<String> token(@Nullable Task toWaitOn) {
        // The login check runs on each call, not at construction, and reports failure as a failed
        // Task rather than a thrown exception.
        if (Dagger2.fromContext(appContext).currentUserComponent() == null) {
            return Task.forError(new IllegalStateException("User is not logged in"));
        }
        // Once the awaited task is done, start the token task
        return toWaitOn != null ? toWaitOn.continueWithTask(ignored -> Task.callInBackground(tokenCallable), Task.BACKGROUND_EXECUTOR, null) : Task.callInBackground(tokenCallable);
    }
}
