/*
 * Forwards DiffUtil-style update events to whatever AdapterDataObserver the data source currently
 * holds. The observer is looked up on every call. When the source has no observer, for example
 * while no adapter is registered on it, each event is dropped. Moves arrive one item at a time and
 * are passed on with a count of 1.
 */
package com.obbevio.datasource.recycler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.datasource.DataSource;

/**
 * DataSource implementation of a {@link ListUpdateCallback}
 * <p>
 * This class notifies changes in the order of the underlying data set.
 */
public class DataSourceListUpdateCallback implements ListUpdateCallback {

    public final DataSource dataSource;

    public DataSourceListUpdateCallback(DataSource dataSource) {
        this.dataSource = dataSource;
    }


    @Override
    public void onChanged(
        final int position,
        final int count,
        @Nullable final Object payload
    ) {
        // Read into a local so that the null check and the call use the same observer, even if the
        // field is replaced in between.
        RecyclerView.AdapterDataObserver observer = dataSource.observer;
        if (observer != null) {
            // The payload is not passed on, so observers see a plain range change.
            observer.onItemRangeChanged(position, count);
        }
    }


    @Override
    public void onInserted(
        final int position,
        final int count
    ) {
        RecyclerView.AdapterDataObserver observer = dataSource.observer;
        if (observer != null) {
            observer.onItemRangeInserted(position, count);
        }
    }


    @Override
    public void onMoved(
        final int fromPosition,
        final int toPosition
    ) {
        RecyclerView.AdapterDataObserver observer = dataSource.observer;
        if (observer != null) {
            // ListUpdateCallback reports single-item moves, hence the count of 1. With
            // DataSourceRecyclerDataObserver this becomes exactly one notifyItemMoved call.
            observer.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }


    @Override
    public void onRemoved(
        final int position,
        final int count
    ) {
        RecyclerView.AdapterDataObserver observer = dataSource.observer;
        if (observer != null) {
            observer.onItemRangeRemoved(position, count);
        }
    }
}
