/*
 * Rx mapping step that casts its input to ScoredCollection and returns Result.success of that
 * page's items. An input of another type throws ClassCastException.
 */
package io.wondrous.sns.marquee;

import io.reactivex.functions.Function;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.rx.Result;

/**
 * Wraps the items of each nearby marquee page in a successful result.
 */
public final class MarqueeItemMapper implements Function {
    public final int mode;
    public final MarqueeViewModel viewModel;

    public MarqueeItemMapper(MarqueeViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        ScoredCollection page = (ScoredCollection) o;
        return Result.success(page.items);
    }
}
