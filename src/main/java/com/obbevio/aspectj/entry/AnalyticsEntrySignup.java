/*
 * Logs a sign-up event to each logger type that an Entry annotation lists. The base class's handle
 * loops over getRequestedLoggers and calls handleEntrySpecifics once for each matching logger.
 */
package com.obbevio.aspectj.entry;

import com.obbevio.aspectj.AnalyticsEntry;
import com.obbevio.util.analytics.LoggerType;
import com.obbevio.util.analytics.events.AnalyticsEvents;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Logs a finished sign-up.
 */
public class AnalyticsEntrySignup extends AnalyticsEntry<AnalyticsEntrySignup.Entry> {

    @Override
    public LoggerType[] getRequestedLoggers(Entry entry) {
        return entry.logger();
    }

    @Override
    public void handleEntrySpecifics(AnalyticsEvents loggers, Entry entry) {
        loggers.signedUp();
    }

    /**
     * RUNTIME retention keeps the annotation readable while the app runs, so its instance can be
     * passed to handle.
     */
    @Target({ElementType.TYPE, ElementType.PACKAGE, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD })
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        // With the empty default the base loop has no types to visit, and nothing is logged.
        LoggerType[] logger() default {};
    }
}
