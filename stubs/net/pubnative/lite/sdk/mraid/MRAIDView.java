// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; this only declares the expand-failure callback.
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }
}
