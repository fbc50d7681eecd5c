/*
 * Switches between an empty view and the RecyclerView, depending on whether the adapter has items.
 * setEmptyView and every adapter data callback recompute the count and show one of the two views.
 * When the adapter is an InlineAdAdapter, the adapter returned by its getAdapter() is counted
 * instead of the wrapper.
 */
package com.obbevio.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.RecyclerViews;
import com.obbevio.ads.adapter.InlineAdAdapter;
import com.obbevio.util.ViewUtils;

public class EmptyViewDataObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerView recyclerView;
    public View emptyView;

    public EmptyViewDataObserver(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    /**
     * A null recyclerView counts as zero items, so the empty view is shown.
     */
    public int getItemCount() {
        final int itemCount;
        if (recyclerView != null) {
            final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter instanceof InlineAdAdapter) {
                itemCount = RecyclerViews.countItems(
                        ((InlineAdAdapter) adapter).getAdapter());
            } else {
                itemCount = RecyclerViews.countItems(recyclerView.getAdapter());
            }
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

    public void setEmptyView(View emptyView) {
        // Applies visibility at once, so a newly set empty view matches the current count without
        // waiting for a data change.
        this.emptyView = emptyView;
        updateVisibility();
    }

    public void updateVisibility() {
        final int itemCount = getItemCount();
        // Zero items shows emptyView and hides the list; any other count does the reverse.
        final boolean showEmptyView = itemCount == 0;
        ViewUtils.setVisible(emptyView, showEmptyView);
        ViewUtils.setVisible(recyclerView, !showEmptyView);
    }

    /**
     * Each callback calls super first and then recalculates; the positions and counts passed in
     * are ignored, and only the total matters.
     */
    @Override
    public void onChanged() {
        super.onChanged();
        updateVisibility();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        updateVisibility();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        updateVisibility();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        updateVisibility();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        updateVisibility();
    }
}
