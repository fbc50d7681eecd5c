/*
 * Pairs a list of items with the DiffUtil result that produced it and the factory used to build
 * diff callbacks. append returns a new instance whose result is computed from the current list to
 * the merged list, so each instance carries both the data and the changes that led to it.
 */
package com.obbevio.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataDiff<T> {

    public final List<T> items;

    public final DiffUtil.DiffResult result;

    public final ListDiffCallback.Factory<T> factory;

    public DataDiff(List<T> items, DiffUtil.DiffResult result, ListDiffCallback.Factory<T> factory) {
        this.items = items;
        this.factory = factory;
        this.result = result;
    }

    /**
     * Diffing two empty lists gives a result with no changes.
     */
    public static <T> DataDiff<T> empty(ListDiffCallback.Factory<T> factory) {
        return new DataDiff<>(
                Collections.emptyList(),
                DiffUtil.calculateDiff(factory.create(Collections.emptyList(), Collections.emptyList())),
                factory
        );
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public DataDiff<T> append(List<T> newItems) {
        final int newSize = newItems.size() + items.size();
        final List<T> mergedList = new ArrayList<>(newSize);
        mergedList.addAll(items);
        mergedList.addAll(newItems);
        // The callback compares the current items with the merged list; this instance's list is
        // not modified, since the merge goes into a new ArrayList.
        return new DataDiff<>(mergedList, DiffUtil.calculateDiff(factory.create(items, mergedList)), factory);
    }
}
