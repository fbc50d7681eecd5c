// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; this is one tracker call it would report.
package net.pubnative.lite.sdk.analytics.tracker;

public class ReportingTracker {
    public String url;
}
