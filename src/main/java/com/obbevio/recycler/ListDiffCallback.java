/*
 * Base DiffUtil callback that stores the old and new lists and reports their sizes; subclasses
 * supply the item and content comparisons.
 */
package com.obbevio.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    public final List<T> oldList;
    public final List<T> newList;

    /**
     * Lets DataDiff build a callback for any pair of lists.
     */
    public interface Factory<T> {
        ListDiffCallback<T> create(List<T> oldList, List<T> newList);
    }

    public ListDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
