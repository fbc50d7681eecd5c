/*
 * Bridges the live library's SnsLogger to the app's marketing logger. Events given as
 * SnsLoggedEvent are matched against three TrackingEvent constants and become TaggedEventsLogger
 * calls that carry none of their extras. The String-named and builder-based overloads go to the
 * library's LoggerDefaults.
 */
package com.obbevio.sns.logger;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;

import com.meetme.util.android.Bundles;
import com.obbevio.util.analytics.loggers.adjust.TaggedEventsLogger;

import internal.sns.common.logger.LoggerDefaults;

import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.tracking.TrackingEvent;

import javax.inject.Inject;

/**
 * Hands the live library's events that the app's marketing loggers count (a broadcast joined or
 * started, a gift sent) to the app's {@link TaggedEventsLogger}; all other events are dropped.
 */
public class TaggedSnsEventLogger implements SnsLogger {

    private final TaggedEventsLogger eventsLogger;

    @Inject
    public TaggedSnsEventLogger(TaggedEventsLogger eventsLogger) {
        this.eventsLogger = eventsLogger;
    }

    @Override
    public void track(SnsLoggedEvent event) {
        // Goes through the two-argument overload with an empty bundle, so both paths match events
        // the same way.
        track(event, Bundle.EMPTY);
    }

    @Override
    public void track(SnsLoggedEvent event, Bundle extras) {
        // Matching is by reference to the TrackingEvent constants, and the extras are never read;
        // any other event, including null, falls through every branch and is ignored.
        if (event == TrackingEvent.BROADCAST_VIEW_SOURCE) {
            eventsLogger.onBroadcastJoined();
        } else if (event == TrackingEvent.BROADCAST_START_SOURCE) {
            eventsLogger.onBroadcastStarted();
        } else if (event == TrackingEvent.GIFT_SENT) {
            eventsLogger.onGiftSent();
        }
    }

    @Override
    public void track(SnsLoggedEvent event, @NonNull Function<Bundles.Builder, Bundles.Builder> injector) {
        // The LoggerDefaults calls supply the library's default behaviour for the overloads this
        // class does not handle itself.
        LoggerDefaults.$default$track(this, event, injector);
    }

    @Override
    public void track(String event, Bundle extras) {
        LoggerDefaults.$default$track(this, event, extras);
    }

    @Override
    public void track(String event, @NonNull Function<Bundles.Builder, Bundles.Builder> injector) {
        LoggerDefaults.$default$track(this, event, injector);
    }

    @Override
    public void track(String event) {
        LoggerDefaults.$default$track(this, event);
    }

    @Override
    public void trackException(Throwable throwable) {
    }
}
