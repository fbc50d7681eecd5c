package com.meetme.util.android.recyclerview.merge;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the given adapter that its whole data set changed on any change of the adapter it
 * observes: for adapters whose rows are laid out from another adapter's rows.
 */
public class DataSetChangedObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView.Adapter<?> adapter;

    public DataSetChangedObserver(@NonNull RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        adapter.notifyDataSetChanged();
    }
}
