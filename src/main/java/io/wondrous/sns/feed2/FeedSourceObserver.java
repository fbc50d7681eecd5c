package io.wondrous.sns.feed2;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Watches the feed's items for the participants list it was made with: the observer hears
 * whether that list has participants while the feed has items.
 */
public final class FeedSourceObserver implements Observer {
    public final Observer observer;
    public final LiveFeedViewModel viewModel;
    public final List participants;

    public FeedSourceObserver(Observer observer, LiveFeedViewModel viewModel, List participants) {
        this.observer = observer;
        this.viewModel = viewModel;
        this.participants = participants;
    }

    @Override
    public void onChanged(Object items) {
        boolean hasItems = items instanceof List && !((List) items).isEmpty();
        observer.onChanged(hasItems && !participants.isEmpty());
    }
}
