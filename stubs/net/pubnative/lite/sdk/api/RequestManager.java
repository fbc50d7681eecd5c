// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; a built request is kept and never sent.
package net.pubnative.lite.sdk.api;

import net.pubnative.lite.sdk.models.AdRequest;

public class RequestManager {
    private AdRequest lastRequest;

    /** The request was built: it is kept; no ad server is asked. */
    public static void a(RequestManager manager, AdRequest adRequest) {
        manager.lastRequest = adRequest;
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
