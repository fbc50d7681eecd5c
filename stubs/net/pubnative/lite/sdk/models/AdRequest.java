// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; this is the ad request it would send.
package net.pubnative.lite.sdk.models;

public class AdRequest {
    public String zoneId;
}
