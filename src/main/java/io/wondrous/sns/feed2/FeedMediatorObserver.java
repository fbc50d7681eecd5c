package io.wondrous.sns.feed2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import io.wondrous.sns.data.model.feed.LiveFeedTab;

/**
 * Observers of the live feed's mediators. 0: the selected tab loads the next date marquee or
 * clears it; 1: the first announcement tells the announcement mediator whether there is one; 2:
 * the value goes to the mediator given as target.
 */
public final class FeedMediatorObserver implements Observer {
    public final Object target;
    public final int type;

    public FeedMediatorObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0:
                // The next date tab loads its near-me marquee; any other tab clears it.
                if (value == LiveFeedTab.NEXT_DATE) {
                    ((LiveFeedViewModel) target).loadNextDateTab();
                } else {
                    ((LiveFeedViewModel) target).tabSelectionMediator.setValue(null);
                }
                return;
            case 1:
                // Takes one snapshot: the announcements are detached after their first value.
                LiveFeedViewModel viewModel = (LiveFeedViewModel) target;
                viewModel.tabMediator.removeSource(viewModel.announcements);
                viewModel.tabMediator.setValue(value != null);
                return;
            default:
                ((MediatorLiveData) target).setValue(value);
        }
    }
}
