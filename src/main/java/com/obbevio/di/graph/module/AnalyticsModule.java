/*
 * Builds the analytics objects: an AnalyticsManager built from the Context, AuthenticationManager,
 * the Loggers and a single-thread ExecutorService, plus the individual loggers and prompt helpers.
 * Every method is @Singleton, so each object is made once per component and then shared.
 * StreamBufferingLogger is built on the same AnalyticsManager, and FirebaseLogger on the same
 * FirebaseAnalytics. Loggers, ExperimentsManager and the preferences come from elsewhere in the
 * graph.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.live.analytics.StreamBufferingLogger;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.global.GlobalFacebookDrivenInstallationPref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.FirebaseLogger;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

/**
 * The analytics manager, the loggers it sends to and the executor it sends on.
 */
@Module
public class AnalyticsModule {

    /**
     * One thread, so events leave in the order they were logged.
     */
    @Provides
    @Singleton
    public static ExecutorService provideAnalyticsExecutor() {
        // Tasks run one at a time on one worker thread, so a task that blocks holds up every event
        // queued behind it.
        return Executors.newSingleThreadExecutor();
    }

    @Provides
    @Singleton
    public static AnalyticsManager provideAnalyticsManager(
        Context context,
        AuthenticationManager authenticationManager,
        Loggers loggers,
        ExecutorService executorService
    ) {
        // The executor is the singleton above, and it is bound as a plain ExecutorService, so
        // anything else injecting ExecutorService from this graph shares the same single thread.
        return new AnalyticsManager(context, authenticationManager, loggers, executorService);
    }

    @Provides
    @Singleton
    public static AppsFlyerLogger provideAppsFlyerLogger(Context context, ExperimentsManager experimentsManager) {
        return new AppsFlyerLogger(context, experimentsManager);
    }

    @Provides
    @Singleton
    public static EventLoggers provideEventLoggers(
        Context context,
        ExperimentsManager experimentsManager,
        AppsFlyerLogger appsFlyerLogger
    ) {
        // AppsFlyerLogger is the singleton from provideAppsFlyerLogger, so EventLoggers and any
        // other user of AppsFlyerLogger share one instance.
        return new EventLoggers(context, experimentsManager, appsFlyerLogger);
    }

    @Provides
    @Singleton
    public static FacebookLogger provideFacebookLogger(
        Context context,
        GlobalFacebookDrivenInstallationPref facebookDrivenInstallationPref
    ) {
        return new FacebookLogger(context, facebookDrivenInstallationPref);
    }

    @Provides
    @Singleton
    public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        // getInstance already returns one instance per process; @Singleton here only stops Dagger
        // from calling it more than once.
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    public static FirebaseLogger provideFirebaseLogger(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseLogger(firebaseAnalytics);
    }

    @Provides
    @Singleton
    public static PromptExperimentsMap providePromptExperimentsMap(
        Context context,
        AppRatingHelper appRatingHelper,
        RelaxPrivacyHelper relaxPrivacyHelper
    ) {
        // AppRatingHelper and RelaxPrivacyHelper come from elsewhere in the graph; this method
        // only combines them with the Context.
        return new PromptExperimentsMap(context, appRatingHelper, relaxPrivacyHelper);
    }

    @Provides
    @Singleton
    public static PromptLogger providePromptLogger(
        ExperimentsManager experimentsManager,
        PromptExperimentsMap promptExperimentsMap
    ) {
        return new PromptLogger(experimentsManager, promptExperimentsMap);
    }

    @Provides
    @Singleton
    public static StatLogger provideStatLogger(GlobalPreferences globalPreferences) {
        return new StatLogger(globalPreferences);
    }

    @Provides
    @Singleton
    public static StreamBufferingLogger provideStreamBufferLogger(
        AnalyticsManager analyticsManager,
        NetworkManager networkManager
    ) {
        // Building this logger also builds the AnalyticsManager and its executor if they do not
        // exist yet, since it depends on them.
        return new StreamBufferingLogger(analyticsManager, networkManager);
    }

    @Provides
    @Singleton
    public static TaggedLogCache provideTaggedLogCache() {
        // Takes no dependencies; the single cache is shared by everything that injects
        // TaggedLogCache.
        return new TaggedLogCache();
    }
}
