package com.obbevio.datasource;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Indexed source of items whose changes go to at most one AdapterDataObserver.
 */
public abstract class DataSource {
    public RecyclerView.AdapterDataObserver observer;

    public abstract int getCount();

    public abstract <T> T getItem(int position);

    public void notifyItemRangeChanged(int i, int i2) {
        // With no observer attached, change notifications are dropped.
        if (observer != null) {
            observer.onItemRangeChanged(i, i2);
        }
    }
    public void notifyItemRangeInserted(int i, int i2) {
        if (observer != null) {
            observer.onItemRangeInserted(i, i2);
        }
    }
    public void notifyItemRangeMoved(int i, int i2, int i3) {
        if (observer != null) {
            observer.onItemRangeMoved(i, i2, i3);
        }
    }
    public void notifyItemRangeRemoved(int i, int i2) {
        if (observer != null) {
            observer.onItemRangeRemoved(i, i2);
        }
    }
}
