// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; it keeps the advertising id the app reads.
package net.pubnative.lite.sdk;

public class DeviceInfo {
    private String advertisingId;
    private boolean limitTracking;

    /** The advertising-id lookup finished: keeps the id and whether tracking is limited. */
    public static void a(DeviceInfo deviceInfo, String advertisingId, Boolean limitTracking) {
        deviceInfo.advertisingId = advertisingId;
        deviceInfo.limitTracking = Boolean.TRUE.equals(limitTracking);
    }

    public String getAdvertisingId() {
        return limitTracking ? null : advertisingId;
    }
}
