/*
 * Checks that the broadcast tracker provided by SnsLiveModule passes each call on to every tracker
 * in its injected set. Two counting trackers in one set must each record exactly one onGiftSent
 * after a single call on the provided tracker.
 */
package io.wondrous.sns.di;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

import io.wondrous.sns.tracker.CompositeBroadcastTracker;
import io.wondrous.sns.tracking.BroadcastTracker;

public class SnsLiveModule_ProvidesBroadcastTrackerFactoryTest {

    /**
     * Extending CompositeBroadcastTracker with an empty delegate list means only onGiftSent needs
     * an override, and giftsSent counts its calls.
     */
    private static class CountingTracker extends CompositeBroadcastTracker {
        int giftsSent;

        CountingTracker() {
            super(Collections.emptyList());
        }

        @Override
        public void onGiftSent() {
            giftsSent++;
        }
    }

    @Test
    public void providedTrackerPassesEachCallToEveryTrackerInTheSet() {
        CountingTracker first = new CountingTracker();
        CountingTracker second = new CountingTracker();
        // Both trackers are distinct instances with identity equality, so the set keeps both, in
        // insertion order.
        Set<BroadcastTracker> trackers = new LinkedHashSet<>();
        trackers.add(first);
        trackers.add(second);

        // The factory receives the set through a provider lambda, and get() builds the tracker
        // that fans calls out to the set.
        BroadcastTracker tracker = new SnsLiveModule_ProvidesBroadcastTrackerFactory(() -> trackers).get();
        tracker.onGiftSent();

        assertEquals(1, first.giftsSent);
        assertEquals(1, second.giftsSent);
    }
}
