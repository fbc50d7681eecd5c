/*
 * Supplies an API auth token. When no account is active it fails at once with an
 * IllegalStateException. Otherwise it runs the injected token source on the bolts background
 * executor, optionally chained after a prerequisite task.
 */
package app.auth;

import android.content.Context;

import io.wondrous.sns.api.parse.auth.ParseTokenProvider;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import account.Accounts;

import bolts.Task;

public final class SessionTokenProvider implements ParseTokenProvider {

    public final Context context;
    public final Callable<String> tokenSource;

    @Inject
    public SessionTokenProvider(
            Context context,
            Callable<String> tokenSource) {
        // Keeps the application context so this long-lived provider does not hold on to a
        // shorter-lived context it was given.
        this.context = context.getApplicationContext();
        this.tokenSource = tokenSource;
    }

    @Override
    public final Task<String> token(Task<Void> after) {
        if (Accounts.from(context).getActiveAccount() == null) {
            return Task.forError(new IllegalStateException("User is not logged in"));
        }
        // continueWithTask runs the continuation even when after failed or was cancelled, and it
        // ignores that outcome.
        if (after != null) {
            // The token call starts only once after is done.
            return after.continueWithTask(task -> Task.call(tokenSource, Task.BACKGROUND_EXECUTOR));
        }
        return Task.call(tokenSource, Task.BACKGROUND_EXECUTOR);
    }
}
