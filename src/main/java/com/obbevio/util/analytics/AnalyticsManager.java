/*
 * Turns app events into tagged log entries and hands them, along with screen views, impressions
 * and intents, to Loggers on the executor it was given. Most methods fill a MobileActivityBuilder
 * with an item, event, action or parameters and route it through logTagged(builder), which queues
 * it; impressions, intents and screen views go straight to their own Loggers methods.
 */
package com.obbevio.util.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.GoogleLogger;
import com.obbevio.util.analytics.tagged.LogAction;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.builders.MobileActivityBuilder;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The one door for analytics events. Events are handed to the loggers on the analytics executor,
 * so callers never wait for a log to be written.
 */
public class AnalyticsManager {

    /**
     * Event categories the app logs under.
     */
    public static final class Category {
        /**
         * A caller can pass these strings as the category of the error loggers below, where the
         * category becomes the entry's event.
         */
        public static final String LOGIN = "login";
        public static final String FIRST_LOAD = "first_load";
        public static final String LAUNCH_LOGIN_INIT = "launch_login_init";
        public static final String BOOST_BUY_API_ERROR = "boost_buy_api_error";
        public static final String SUPERLIKE = "superlike";
        public static final String PAYMENT_FUNNEL = "payment_funnel";

        private Category() {
        }
    }

    public final Context mContext;
    public final AuthenticationManager mAuthenticationManager;
    public final Loggers mLoggers;
    public final ExecutorService mExecutorService;

    public AnalyticsManager(Context context,
                            AuthenticationManager authenticationManager,
                            Loggers loggers,
                            ExecutorService executorService) {
        mContext = context;
        mAuthenticationManager = authenticationManager;
        mLoggers = loggers;
        mExecutorService = executorService;
    }

    /**
     * The builder is read later on the executor, not on the caller's thread, so it should not be
     * changed after this call.
     */
    public void logTagged(final TaggedLogEntry.Builder<?> builder) {
        mExecutorService.execute(() -> mLoggers.logTagged(builder));
    }

    public void logTagged(String item, LogAction action) {
        // The action is logged as the LogAction's toString.
        logTagged(new MobileActivityBuilder().itemId(item).action(action.toString()));
    }

    public void logTaggedClick(String item) {
        logTagged(item, LogAction.CLICK);
    }

    /**
     * A click entry that also names the target user.
     */
    public void logTaggedItemClick(String item, String userId) {
        logTagged(new MobileActivityBuilder()
            .itemId(item)
            .action(LogAction.CLICK.toString())
            .targetUserId(userId));
    }

    /**
     * Only an intent that carries a link is logged.
     */
    public void logTaggedDeepLink(Intent intent) {
        // A null intent, or one without data, logs nothing; the link is logged whole as the url
        // parameter of a deep_link event.
        Uri link = intent == null ? null : intent.getData();
        if (link != null) {
            logTagged(new MobileActivityBuilder()
                .event("deep_link")
                .parameter("url", link.toString()));
        }
    }

    /**
     * The code is logged as text: a code of 500 becomes parameter code "500", with the caller's
     * category as the event.
     */
    public void logTaggedApiError(String category, int code) {
        logTagged(new MobileActivityBuilder()
            .event(category)
            .action("api_error")
            .parameter("code", String.valueOf(code)));
    }

    /**
     * Same shape as logTaggedApiError, told apart only by the login_error action.
     */
    public void logLoginError(String category, int code) {
        logTagged(new MobileActivityBuilder()
            .event(category)
            .action("login_error")
            .parameter("code", String.valueOf(code)));
    }

    /**
     * The release build has no Google analytics; its events go to the app's own log.
     */
    public void logGoogle(Map<String, String> event) {
        // Only the category and action keys are kept; a key missing from the map gives a null
        // event or action.
        logTagged(new MobileActivityBuilder()
            .event(event.get(GoogleLogger.CATEGORY))
            .action(event.get(GoogleLogger.ACTION)));
    }

    public void logImpression(final String name, final String info) {
        mExecutorService.execute(() -> mLoggers.logImpression(name, info));
    }

    public void logIntent(final String originScreen, final String destinationScreen, final String other) {
        mExecutorService.execute(() -> mLoggers.logIntent(originScreen, destinationScreen, other));
    }

    /**
     * A screen coming into view is counted for the prompts and logged as opened.
     */
    public void onFragmentStart(Activity activity, final String name) {
        // Two queued entries: the screen view goes to Loggers directly, and the open entry goes
        // through logTagged.
        mExecutorService.execute(() -> mLoggers.logScreenView(name));
        logTagged(name, LogAction.OPEN);
    }

    public void onFragmentStop(Activity activity, String name) {
        // Stopping logs only a close entry, with no screen-view call.
        logTagged(name, LogAction.CLOSE);
    }
}
