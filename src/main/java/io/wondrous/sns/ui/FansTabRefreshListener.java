package io.wondrous.sns.ui;

import refresh.RefreshListener;

/**
 * Reloads the fans tab when the user pulls to refresh.
 */
public final class FansTabRefreshListener implements RefreshListener {

    public final FansTabFragment fragment;

    public FansTabRefreshListener(FansTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refresh();
    }
}
