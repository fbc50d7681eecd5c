package io.wondrous.sns.feed2;

import io.reactivex.functions.Consumer;

/**
 * Where the broadcast start view model's streams deliver, one per id: 1 whether a broadcast can
 * be started from the feed (the start button's config switch).
 */
public final class BroadcastStartConsumer implements Consumer {

    public final BroadcastStartViewModel2 viewModel;

    public final int id;

    public BroadcastStartConsumer(BroadcastStartViewModel2 viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final void accept(Object o) {
        switch (id) {
            case 1:
                viewModel.broadcastReadyState.setValue(o);
                return;
            default:
                throw new IllegalArgumentException("Unknown broadcast start consumer " + id);
        }
    }
}
