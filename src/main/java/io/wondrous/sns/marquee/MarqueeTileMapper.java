/*
 * Serves as two RxJava functions for MarqueeViewModel2, chosen by mode. One is a per-item delay
 * selector for tapped tiles; the other is a page-to-result mapper that records the paging cursor.
 */
package io.wondrous.sns.marquee;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.rx.Result;

public final class MarqueeTileMapper implements Function {
    public final int mode;
    public final MarqueeViewModel2 viewModel;

    public MarqueeTileMapper(MarqueeViewModel2 viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // mode 0 maps to the video config stream, any other mode stores the page cursor and wraps the page items
    @Override
    public final Object apply(Object o) {
        int mode = this.mode;
        MarqueeViewModel2 marqueeViewModel2;
        switch (mode) {
            case 0:
                marqueeViewModel2 = this.viewModel;
                // Used as the delay selector in MarqueeViewModel2, so each tapped tile is held
                // until the flowable built from the video config emits or completes.
                return marqueeViewModel2.videoConfig.toFlowable(BackpressureStrategy.LATEST);
            default:
                MarqueeViewModel2 viewModel = this.viewModel;
                CursorPage page = (CursorPage) o;
                // The cursor is stored as a side effect, and MarqueeCombiner later passes it into
                // the navigation params.
                viewModel.cursor = page.getCursor();
                return Result.success(page.getItems());
        }
    }
}
