package io.wondrous.sns.marquee;

import io.reactivex.functions.Function;

/**
 * Debounce selector: each selected marquee search waits for the view model's join delay stream
 * (videoOnly), so a newer selection inside that delay replaces it.
 */
public final class MarqueeDebounceSelector implements Function {
    public final MarqueeViewModel viewModel;
    public final int mode;

    public MarqueeDebounceSelector(MarqueeViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        return viewModel.videoOnly;
    }
}
