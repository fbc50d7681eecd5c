package com.lantabex.ads.caching.mediator;

import io.reactivex.functions.Action;
import io.wondrous.sns.marquee.MarqueeViewModel;

/**
 * Runs when the nearby marquee search completes: the view model is no longer loading.
 */
public final class MarqueeCacheMapper implements Action {
    public final int mode;
    public final MarqueeViewModel viewModel;

    public MarqueeCacheMapper(MarqueeViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.loading = Boolean.FALSE;
    }
}
