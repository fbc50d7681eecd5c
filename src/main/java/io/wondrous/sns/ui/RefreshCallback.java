/*
 * Passes a refresh request to the fans tab view model. FansTabsObserver uses it behind the info
 * view's click handler.
 */
package io.wondrous.sns.ui;

import refresh.RefreshListener;

public final class RefreshCallback implements RefreshListener {
    public final FansTabFragment owner;

    public RefreshCallback(FansTabFragment fansTabFragment) {
        this.owner = fansTabFragment;
    }

    @Override
    public final void onRefresh() {
        this.owner.viewModel.refresh();
    }
}
