/*
 * Groups the prompt, stat and tagged loggers and forwards calls to them. Tagged entries,
 * impressions and intents go to the TaggedLogger reached through the Dagger Lazy, so it is only
 * built on the first such call and reused after that. Screen views go straight to the StatLogger.
 */
package com.obbevio.util.analytics.base;

import android.content.Context;

import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;

import dagger.Lazy;

/**
 * The loggers the analytics manager sends to. The app's own logger is built on first use.
 */
public class Loggers {

    public final Context mContext;
    public final PromptLogger mPromptLogger;
    public final StatLogger mStatLogger;
    /**
     * Wrapped in Lazy so building Loggers does not build the TaggedLogger; each get() returns the
     * same instance.
     */
    public final Lazy<TaggedLogger> mTaggedLogger;

    public Loggers(Context context,
                   PromptLogger promptLogger,
                   StatLogger statLogger,
                   Lazy<TaggedLogger> taggedLogger) {
        mContext = context;
        mPromptLogger = promptLogger;
        mStatLogger = statLogger;
        mTaggedLogger = taggedLogger;
    }

    public void logTagged(TaggedLogEntry.Builder<?> builder) {
        mTaggedLogger.get().log(builder);
    }

    public void logImpression(String name, String info) {
        mTaggedLogger.get().logImpression(name, info);
    }

    public void logIntent(String originScreen, String destinationScreen, String other) {
        mTaggedLogger.get().logIntent(originScreen, destinationScreen, other);
    }

    /**
     * A screen view only raises that screen's counter in the StatLogger and does not reach the
     * tagged log.
     */
    public void logScreenView(String screenName) {
        mStatLogger.logScreenView(screenName);
    }
}
