/*
 * Turns SNS tracking events into Swrve analytics events. Both track overloads reach
 * sendSwrveEvent, but only for TrackingEvent instances, and it maps a few of those events to Swrve
 * event constants. The two broadcast-ended events carry a payload built by buildEventProperties,
 * whose minute count comes from getBroadcastMinutes reading a millisecond value from the Bundle.
 * All other events are dropped.
 */
package com.obbevio.sns.logger;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.swrve.SwrveEvent;
import com.swrve.SwrveManager;

import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SwrveSnsTracker extends SnsTracker {

    public final SwrveManager swrveManager;

    @Inject
    public SwrveSnsTracker(SwrveManager swrveManager) {
        this.swrveManager = swrveManager;
    }

    @Override
    public void track(SnsLoggedEvent event) {
        // Delegates with a null Bundle, so broadcast-ended events sent this way get an empty
        // payload map.
        track(event, (Bundle) null);
    }

    /**
     * Returns a new map. Only the two broadcast-ended events with a non-null Bundle get a key,
     * minutes_broadcasted or minutes_viewed; every other case returns it empty.
     */
    public final Map<String, String> buildEventProperties(TrackingEvent event, @Nullable Bundle value) {
        Map<String, String> properties = new HashMap<>();

        if (value != null) {
            switch (event) {
                case LIVE_BROADCAST_ENDED_FOR_BROADCASTER:
                    properties.put("minutes_broadcasted", getBroadcastMinutes(event, value));
                    break;
                case LIVE_BROADCAST_ENDED_FOR_VIEWER:
                    properties.put("minutes_viewed", getBroadcastMinutes(event, value));
                    break;
            }
        }

        return properties;
    }

    public final void sendSwrveEvent(TrackingEvent event, @Nullable Bundle value) {
        switch (event) {
            case BROADCAST_VIEW_SOURCE:
                swrveManager.sendEvent(SwrveEvent.SWRVE_VIEWED);
                break;
            case BROADCAST_START_SOURCE:
                swrveManager.sendEvent(SwrveEvent.SWRVE_BROADCAST);
                break;
            case LIVE_BROADCAST_ENDED_FOR_VIEWER:
                swrveManager.sendEventWithPayload(SwrveEvent.SWRVE_VIEW_MINUTES,
                        buildEventProperties(event, value));
                break;
            case LIVE_BROADCAST_ENDED_FOR_BROADCASTER:
                swrveManager.sendEventWithPayload(SwrveEvent.SWRVE_BROADCAST_MINUTES,
                        buildEventProperties(event, value));
                break;
            case BROADCAST_DIAMONDS:
                swrveManager.sendEvent(SwrveEvent.SWRVE_DIAMONDS);
                break;
            case GIFT_SENT:
                swrveManager.sendEvent(SwrveEvent.SWRVE_SEND_GIFT);
                break;
            default:
                // No swrve analytics tracked for this event
                break;
        }
    }

    @Override
    public void track(SnsLoggedEvent event, Bundle value) {
        // Events that are not TrackingEvent instances are ignored silently.
        if (event instanceof TrackingEvent) {
            sendSwrveEvent((TrackingEvent) event, value);
        }
    }

    public final String getBroadcastMinutes(TrackingEvent event, @Nullable Bundle eventValue) {
        long minutes = 0;

        if (eventValue != null) {
            switch (event) {
                case LIVE_BROADCAST_ENDED_FOR_BROADCASTER:
                case LIVE_BROADCAST_ENDED_FOR_VIEWER:
                    // The Bundle entry is cast and unboxed as a long, so a missing key throws an
                    // exception here rather than yielding zero, and so does a value of another
                    // type.
                    long broadcastMilliseconds = (long) eventValue.get("broadcastMilliseconds");
                    // toMinutes truncates: 119999 ms gives 1 and 59999 ms gives 0. The result is
                    // sent as a decimal string.
                    minutes = TimeUnit.MILLISECONDS.toMinutes(broadcastMilliseconds);
                    break;
            }
        }
        return String.valueOf(minutes);
    }
}
