/*
 * Logs a screen view for the screen an Entry annotation names, to each logger type the annotation
 * lists. The base class's handle reads the types through getRequestedLoggers, then calls
 * handleEntrySpecifics for each one it matches.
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
 * Logs the screen named by an Entry annotation as viewed.
 */
public class AnalyticsEntryView extends AnalyticsEntry<AnalyticsEntryView.Entry> {

    @Override
    public LoggerType[] getRequestedLoggers(Entry entry) {
        // This annotation's element is named loggers, where the sign-up annotation's is named
        // logger.
        return entry.loggers();
    }

    @Override
    public void handleEntrySpecifics(AnalyticsEvents loggers, Entry entry) {
        loggers.screenViewed(entry.screen());
    }

    @Target({ElementType.TYPE, ElementType.PACKAGE, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD })
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        String screen() default "";

        // With the empty default no logger is visited, so nothing is logged even when a screen is
        // set.
        LoggerType[] loggers() default {};
    }
}
