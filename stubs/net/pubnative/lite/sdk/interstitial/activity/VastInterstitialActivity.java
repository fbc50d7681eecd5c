// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; the video interstitial shows nothing; it only tracks its close button.
package net.pubnative.lite.sdk.interstitial.activity;

public class VastInterstitialActivity extends HyBidInterstitialActivity {
    private boolean closeButtonVisible;

    /** The video's close button became visible. */
    public static void c(VastInterstitialActivity activity) {
        activity.closeButtonVisible = true;
    }

    public boolean isCloseButtonVisible() {
        return closeButtonVisible;
    }
}
