package io.wondrous.sns.feed2;

import io.reactivex.functions.Consumer;

/**
 * Where the live feed view model's long-lived streams deliver, one per id: 0 the next date tab's
 * near-me marquee, 1 a search filter update (the next date marquee reloads), 2 the guidelines url.
 */
public final class LiveFeedConsumer implements Consumer {

    public final LiveFeedViewModel viewModel;

    public final int id;

    public LiveFeedConsumer(LiveFeedViewModel viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final void accept(Object o) {
        switch (id) {
            case 0:
                viewModel.tabSelectionMediator.postValue(o);
                return;
            case 1:
                viewModel.loadNextDateIfSelected();
                return;
            case 2:
                viewModel.searchTerm = (String) o;
                return;
            default:
                throw new IllegalArgumentException("Unknown feed consumer " + id);
        }
    }
}
