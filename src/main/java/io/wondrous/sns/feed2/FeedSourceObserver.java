package io.wondrous.sns.feed2;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Follows the selected tab for the list of tabs that show announcements, made with that list: on
 * one of those tabs the announcements feed the view model's announcement mediator through the
 * observer; on any other tab they are detached and the mediator reports none.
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
    public void onChanged(Object tab) {
        if (participants.contains(tab)) {
            viewModel.tabMediator.addSource(viewModel.announcements, observer);
        } else {
            viewModel.tabMediator.removeSource(viewModel.announcements);
            viewModel.tabMediator.setValue(Boolean.FALSE);
        }
    }
}
