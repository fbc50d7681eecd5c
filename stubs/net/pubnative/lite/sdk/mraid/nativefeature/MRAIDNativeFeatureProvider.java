// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; creative requests for native features are only remembered.
package net.pubnative.lite.sdk.mraid.nativefeature;

public class MRAIDNativeFeatureProvider {
    private String lastUrl;

    /** The creative asked to open or store the given url. */
    public static void a(MRAIDNativeFeatureProvider provider, String url) {
        provider.lastUrl = url;
    }
}
