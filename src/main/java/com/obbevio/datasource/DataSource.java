/*
 * Base class for position-indexed item sources. It holds at most one
 * RecyclerView.AdapterDataObserver and forwards range-change notices to it. When no observer is
 * attached, those notices are dropped.
 */
package com.obbevio.datasource;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DataSource {
    /**
     * A single slot; MergeDataSource refuses to add a child whose slot is already filled.
     */
    public RecyclerView.AdapterDataObserver observer;

    public abstract int getCount();

    /**
     * The caller picks T, so the cast is unchecked and a wrong type fails only where the value is
     * used.
     */
    public abstract <T> T getItem(int position);

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        // Notices sent before an observer is attached are lost, not queued.
        if (observer != null) {
            observer.onItemRangeChanged(positionStart, itemCount);
        }
    }
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (observer != null) {
            observer.onItemRangeInserted(positionStart, itemCount);
        }
    }
    public void notifyItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        if (observer != null) {
            observer.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    }
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (observer != null) {
            observer.onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
