// Stand-in for MoPub's ObservableAdViewController (com.mopub.mobileads), which Maven Central doesn't
// serve: an AdViewController that tells a listener of its ad responses. It reaches no ad server, so
// the listener is kept but never called.
package com.mopub.mobileads;

public class ObservableAdViewController extends AdViewController {
    private Listener listener;

    public ObservableAdViewController(MoPubView view) {
        super(view);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
    }
}
