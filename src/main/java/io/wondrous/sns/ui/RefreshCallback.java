package io.wondrous.sns.ui;

public final class RefreshCallback implements x2.j_2 {
    public final FansTabFragment owner;

    public RefreshCallback(FansTabFragment fansTabFragment) {
        this.owner = fansTabFragment;
    }

    /**
     * Asks the tab view model to reload.
     */
    @Override
    public final void k() {
        this.owner.viewModel.refresh();
    }
}
