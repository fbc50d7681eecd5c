package com.mopub.mobileads;

/**
 * Runs a second after a loaded ad is on screen: an ad still shown and visible then counts as
 * displayed, so the view may load a new one.
 */
public class RefreshRunnable implements Runnable {
    public final TmgMopubView view;

    public RefreshRunnable(TmgMopubView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.state == TmgMopubView.MoPubAdState.AVAILABLE && view.isShown()
                && view.getGlobalVisibleRect(view.visibleRect)) {
            view.transitionState(TmgMopubView.MoPubAdState.DISPLAYED);
        }
    }
}
