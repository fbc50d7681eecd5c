package com.obbevio.util.pagination;

import android.widget.AbsListView;

/**
 * Forwards AbsListView scroll callbacks unchanged to a PaginationScroll and ignores scroll-state
 * changes. Only the one-argument constructor uses the PaginationScroll constructor that registers
 * for reset callbacks.
 */
public class PaginationScrollListener implements AbsListView.OnScrollListener {

    public final PaginationScroll scroll;

    public PaginationScrollListener(PaginationHelper helper, PaginationScroll.Direction direction) {
        this.scroll = new PaginationScroll(helper, direction);
    }

    public PaginationScrollListener(PaginationHelper helper) {
        this.scroll = new PaginationScroll(helper);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scroll.onPositionChanged(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
