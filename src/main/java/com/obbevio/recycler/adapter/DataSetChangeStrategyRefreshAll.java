package com.obbevio.recycler.adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.DataSetChangeStrategy;

/**
 * Strategy that refreshes the entire adapter by calling notifyDataSetChanged whenever
 * the cursors are prepared.
 */
public class DataSetChangeStrategyRefreshAll extends DataSetChangeStrategy {

    /**
     * Makes no attempt to compute ranges. Every cursor swap refreshes all items.
     */
    public DataSetChangeStrategyRefreshAll(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }

    @Override
    public void prepareCursors(Cursor oldCursor, Cursor newCursor) {
        super.prepareCursors(oldCursor, newCursor);
        adapter.notifyDataSetChanged();
    }
}
