/*
 * Passes each tracking call on to every SnsTracker in a public list, which starts empty and is
 * filled by callers after construction. All four overridden methods loop over that list in
 * insertion order and pass their arguments through unchanged. Until a tracker is added, every call
 * does nothing.
 */
package io.wondrous.sns.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;

import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.tracking.EventItem;
import io.wondrous.sns.tracking.redshift.Redshift;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link SnsTracker} which will send events to multiple sub-trackers simultaneously.
 */
@Singleton
public class CompositeSnsTracker extends SnsTracker {

    /**
     * This is a plain ArrayList, so adding or removing trackers while a call is looping over it
     * can raise ConcurrentModificationException.
     */
    public final List<SnsTracker> mTrackers = new ArrayList<>();

    @Inject
    public CompositeSnsTracker() {
    }

    @Override
    public void track(@NonNull SnsLoggedEvent event) {
        // This calls each sub-tracker's one-argument track, so each sub-tracker decides for itself
        // how to supply a bundle. An exception thrown by one tracker ends the loop before later
        // trackers run.
        for (SnsTracker tracker : mTrackers) {
            tracker.track(event);
        }
    }

    @Override
    @Deprecated
    public void sendEvents(@NonNull Redshift redshift, @NonNull List<EventItem> events) {
        for (SnsTracker tracker : mTrackers) {
            tracker.sendEvents(redshift, events);
        }
    }

    @Override
    public void track(@NonNull SnsLoggedEvent event, @NonNull Bundle bundle) {
        for (SnsTracker tracker : mTrackers) {
            tracker.track(event, bundle);
        }
    }

    @Override
    public void trackException(@NonNull Throwable t) {
        for (SnsTracker tracker : mTrackers) {
            tracker.trackException(t);
        }
    }
}
