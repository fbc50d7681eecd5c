// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; this only declares the close callback.
package net.pubnative.lite.sdk.views;

public class CloseableContainer {
    public interface OnCloseListener {
        void onClose();
    }
}
