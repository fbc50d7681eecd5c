package com.selvetor.rx;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls helper.paginate() when the user scrolls close to the end of the adapter.
 */
public class RecyclerPaginationScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerPaginationHelper helper;
    public final int prefetchFactor;

    public RecyclerPaginationScrollListener(RecyclerPaginationHelper helper) {
        this. helper = helper;
        // With a factor of 1, paging starts once the items below the visible range number no more
        // than the visible span.
        this.prefetchFactor = 1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Detect if any scrolling was done.
        if (dx != 0 || dy != 0) {
            // Only a LinearLayoutManager is supported
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // This is last minus first, one below the true visible count. A single visible item
            // gives 0 and never triggers paging.
            final int visibleItemCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItem;
            final int totalItemCount = recyclerView.getAdapter().getItemCount();
            // Example: 20 items with first 15 and last 19 give visibleItemCount 4 and
            // firstVisibleItemFromBottom 20 - 19 = 1. Since 1 is at most 4, paging starts.
            final int firstVisibleItemFromBottom = totalItemCount - (firstVisibleItem + visibleItemCount);

            // If current visible item count is greater than zero
            // && the number of items below the visible ones is at most the visible count times this factor
            //  then append items.
            boolean mustAppendNewItems = false;
            // With no visible items both positions are -1, so the count is 0 and this stays false.
            if (visibleItemCount > 0 && firstVisibleItemFromBottom <= (visibleItemCount * prefetchFactor)) {
                mustAppendNewItems = true;
            }

            // Final paging condition
            if (mustAppendNewItems && !helper.isPaginating()) {
                helper.paginate();
            }
        }
    }
}
