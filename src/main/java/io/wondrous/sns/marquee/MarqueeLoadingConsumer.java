/*
 * Sets or clears the loading flag on MarqueeViewModel2 from RxJava callbacks.
 */
package io.wondrous.sns.marquee;

import io.reactivex.functions.Consumer;

public final class MarqueeLoadingConsumer implements Consumer {
    /**
     * MarqueeFilterMapper uses 0 for doOnSubscribe and 1 for doOnError. While the flag is set,
     * applyGenderFilter skips a reload.
     */
    public final int mode;
    public final MarqueeViewModel2 viewModel;

    public MarqueeLoadingConsumer(MarqueeViewModel2 viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // mode 0 marks the marquee as loading, any other mode clears the flag
    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        MarqueeViewModel2 marqueeViewModel2 = this.viewModel;
        switch (mode) {
            case 0:
                marqueeViewModel2.loading = Boolean.TRUE;
                break;
            default:
                marqueeViewModel2.loading = Boolean.FALSE;
                break;
        }
    }
}
