// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; this is one analytics event it would report.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
    public String eventType;
}
