/*
 * Checks that TaggedSnsEventLogger maps SNS tracking events onto the app's tagged loggers through
 * a CompositeTaggedEventsLogger. Of the two broadcast events tracked, exactly one should reach
 * onBroadcastJoined.
 */
package com.obbevio.sns.logger;

import static org.junit.Assert.assertEquals;

import com.obbevio.util.analytics.loggers.adjust.CompositeTaggedEventsLogger;
import com.obbevio.util.analytics.loggers.adjust.TaggedEventsLoggerStub;

import io.wondrous.sns.tracking.TrackingEvent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedSnsEventLoggerTest {

    /**
     * A field rather than a local, because the anonymous logger subclass increments it.
     */
    private int joined;

    @Test
    public void viewingABroadcastReachesTheAppLoggersAsJoined() {
        TaggedEventsLoggerStub counter = new TaggedEventsLoggerStub() {
            @Override
            public void onBroadcastJoined() {
                joined++;
            }
        };
        TaggedSnsEventLogger logger =
                new TaggedSnsEventLogger(new CompositeTaggedEventsLogger(Collections.singleton(counter)));

        logger.track(TrackingEvent.BROADCAST_VIEW_SOURCE);
        logger.track(TrackingEvent.LIVE_VIEW_BROADCAST);

        // One, not two: only one of the two tracked events counts as joining a broadcast.
        assertEquals(1, joined);
    }
}
