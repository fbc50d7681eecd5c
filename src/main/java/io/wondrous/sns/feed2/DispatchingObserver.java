/*
 * A single LiveData observer class that forwards each change to one of three static handlers on
 * LiveFeedViewModelImpl, chosen by the kind fixed at construction.
 */
package io.wondrous.sns.feed2;

import androidx.lifecycle.Observer;

import io.wondrous.sns.ErrorState;
import io.wondrous.sns.data.paging.PaginationStatus;

public final class DispatchingObserver implements Observer {

    /**
     * With 0 a PaginationStatus goes to onPaginationStatus, with 1 a feed item change refreshes
     * empty-state visibility, and any other value is handled as an ErrorState. The observed
     * LiveData must emit the type its kind casts to, or onChanged throws ClassCastException.
     */
    public final int kind;
    public final LiveFeedViewModelImpl owner;

    public DispatchingObserver(LiveFeedViewModelImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0:
                LiveFeedViewModelImpl.onPaginationStatus(owner, (PaginationStatus) arg);
                return;
            case 1:
                LiveFeedItem2 item = (LiveFeedItem2) arg;
                LiveFeedViewModelImpl.refreshEmptyVisible(owner);
                return;
            default:
                LiveFeedViewModelImpl.onErrorChanged(owner, (ErrorState) arg);
                return;
        }
    }
}
