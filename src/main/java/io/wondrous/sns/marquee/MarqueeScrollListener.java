/*
 * Records the visible item range of the marquee into the view model's impressions manager on each
 * scroll.
 */
package io.wondrous.sns.marquee;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.util.ImpressionsManager;

public final class MarqueeScrollListener extends RecyclerView.OnScrollListener {

    public final MarqueeFragment fragment;

    public MarqueeScrollListener(MarqueeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only a LinearLayoutManager is handled; with any other layout manager the scroll is
        // ignored and no range is recorded.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // These positions include partly visible tiles. Either one is RecyclerView.NO_POSITION
            // (-1) when no item is laid out.
            int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            ImpressionsManager impressions = fragment.viewModel.impressionsManager;
            impressions.setFirst(firstCompletelyVisibleItemPosition);
            impressions.setLast(lastCompletelyVisibleItemPosition);
        }
    }
}
