// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; events and trackers are kept in memory and never sent.
package net.pubnative.lite.sdk.analytics;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public class ReportingController {
    private final List<ReportingTracker> trackers = new ArrayList<>();
    private final List<ReportingEvent> events = new ArrayList<>();

    /** Records a fired tracker. */
    public static void a(ReportingController controller, ReportingTracker tracker) {
        synchronized (controller) {
            controller.trackers.add(tracker);
        }
    }

    /** Records a reported event. */
    public static void b(ReportingController controller, ReportingEvent event) {
        synchronized (controller) {
            controller.events.add(event);
        }
    }
}
