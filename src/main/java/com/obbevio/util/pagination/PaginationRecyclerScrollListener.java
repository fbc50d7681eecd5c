package com.obbevio.util.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Feeds RecyclerView scroll events into a PaginationScroll. It derives the first visible position,
 * the visible span and the adapter item count from a LinearLayoutManager. Instances come only from
 * Builder, whose defaults are direction DOWN and threshold 2.
 */
public class PaginationRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final PaginationScroll scroll;

    private PaginationRecyclerScrollListener(PaginationHelper helper, PaginationScroll.Direction direction, int threshold) {
        this.scroll = new PaginationScroll(helper, direction, threshold);
    }

    @Override
    public void onScrolled(RecyclerView view, int xOffset, int yOffset) {
        super.onScrolled(view, xOffset, yOffset);
        // Callbacks with no movement in either axis are skipped.
        if (xOffset == 0 && yOffset == 0) return;
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layout = (LinearLayoutManager) view.getLayoutManager();
        int firstVisibleItem = layout.findFirstVisibleItemPosition();
        // This is last minus first, one less than the number of visible rows; e.g. rows 10 to 14
        // give 4.
        int visibleItemCount = layout.findLastVisibleItemPosition() - firstVisibleItem;
        int totalItemCount = view.getAdapter().getItemCount();
        scroll.onPositionChanged(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @SuppressWarnings("unused")
    public static class Builder {
        public PaginationHelper helper;
        public PaginationScroll.Direction direction = PaginationScroll.Direction.DOWN;
        public int threshold = 2;

        public PaginationRecyclerScrollListener build() {
            return new PaginationRecyclerScrollListener(helper, direction, threshold);
        }
    }
}
