package io.wondrous.sns.feed2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Passes a source's value on to a mediator of the live feed. 0: the selected tab to the view
 * model's tab selection mediator; 1: the participants' visibility to its visibility mediator; 2:
 * the value to the mediator given as target.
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
                ((LiveFeedViewModel) target).tabSelectionMediator.setValue(value);
                return;
            case 1:
                ((LiveFeedViewModel) target).visibilityMediator.setValue(value);
                return;
            default:
                ((MediatorLiveData) target).setValue(value);
        }
    }
}
