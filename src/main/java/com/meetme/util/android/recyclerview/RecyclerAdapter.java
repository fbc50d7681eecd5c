package com.meetme.util.android.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract recycler adapter with handling and support for internal list of items.
 *
 * @param <T>  Type of the list items.
 * @param <VH> Type of the {@linkplain androidx.recyclerview.widget.RecyclerView.ViewHolder}
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Public backing list; direct changes skip the notify calls.
     */
    public final List<T> mItems = new ArrayList<>();

    /**
     * Adds the specified {@code items} to the end of the list and notifies the adapter of the
     * inserted items.
     *
     * @param items Items to add to the end of the list.  May not be null
     */
    public void addItems(@NonNull List<T> items) {
        // The insert starts at the old size. For example, 3 items plus 2 new ones notifies
        // positions 3–4.
        int currentItems = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(currentItems, items.size());
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    /**
     * Removes the item at the given position and notifies the adapter of the removal.
     */
    public void removeItem(int position) {
        // An out-of-range position throws before anything is notified.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Convenience method to manually set the delegate list with a new one.  Internal list of items
     * is cleared, new items are added, and the adapter is notified that the data set has changed.
     *
     * @param items New internal items
     */
    public void setItems(@NonNull List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items and dispatches the update events of {@code diffResult} to this adapter.
     *
     * @param items        New Items
     * @param diffResult   DiffResult that computes the changes between the existing list and
     *                     items.
     */
    public void updateItems(@NonNull List<T> items, @NonNull DiffUtil.DiffResult diffResult) {
        // AdapterListUpdateCallback forwards each update to this adapter's notify methods.
        updateItems(items, diffResult, new AdapterListUpdateCallback(this));
    }

    public void updateItems(@NonNull List<T> items, @NonNull DiffUtil.DiffResult diffResult, @NonNull ListUpdateCallback updateSource) {
        // The list is swapped before dispatch because callbacks may bind from it. diffResult must
        // describe the change from the old contents to items, or the notified positions will not
        // match.
        mItems.clear();
        mItems.addAll(items);
        diffResult.dispatchUpdatesTo(updateSource);
    }
}
