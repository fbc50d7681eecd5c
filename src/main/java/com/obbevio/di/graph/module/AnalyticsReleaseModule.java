package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogger;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The loggers the release build's analytics manager sends to. The app's own logger is built only
 * when first used.
 */
@Module
public class AnalyticsReleaseModule {

    @Provides
    @Singleton
    public static Loggers provideLoggers(
        Context context,
        PromptLogger promptLogger,
        StatLogger statLogger,
        Lazy<TaggedLogger> taggedLogger
    ) {
        return new Loggers(context, promptLogger, statLogger, taggedLogger);
    }
}
