/*
 * Pairs a synchronized Vector of items with a listener that RxDataSource calls each time an item
 * is read, which lets reads trigger paging.
 */
package com.obbevio.datasource;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Vector;

public class ObservableVector<E> {
    public interface ObservableVectorListener {
        void elementRequested(int index);
    }

    public final Vector<E> items = new Vector<>();
    public final ObservableVectorListener listener;

    public ObservableVector(@NonNull ObservableVectorListener listener) {
        this.listener = listener;
    }

    public ObservableVector(@NonNull ObservableVectorListener listener, @NonNull List<E> items) {
        this.listener = listener;
        // Copies the elements of the given list, so later changes to that list are not seen here.
        this.items.addAll(items);
    }

    /**
     * Locks this instance, the same lock RxDataSource.getItem holds around its read.
     */
    public synchronized int size() {
        return items.size();
    }
}
