/*
 * Translates data-source change events into the matching notify calls on one RecyclerView adapter,
 * so the adapter animates exactly the reported ranges.
 */
package com.obbevio.datasource.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This observer will notify the recycler adapter to update the UI
 */
public class DataSourceRecyclerDataObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.Adapter adapter;

    public DataSourceRecyclerDataObserver(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(
        final int positionStart, final int itemCount
    ) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(
        final int positionStart, final int itemCount
    ) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(
        final int fromPosition,
        final int toPosition,
        final int itemCount
    ) {
        // A block move becomes one notifyItemMoved per item with matching offsets. For example,
        // from 2, to 5 and count 3 gives the moves (2,5), (3,6) and (4,7). A count of 0 sends
        // nothing.
        for (int i = 0; i < itemCount; i++) {
            adapter.notifyItemMoved(fromPosition + i, toPosition + i);
        }
    }

    @Override
    public void onItemRangeRemoved(
        final int positionStart, final int itemCount
    ) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(
        final int positionStart, final int itemCount, final Object payload
    ) {
        // Unlike the two-argument variant, this one forwards the payload, allowing a partial
        // rebind.
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
