/*
 * Base adapter that keeps its items in one list, with header items also stored at its front. Each
 * mutator sends the matching notify call after changing that list. Binding is delegated to
 * BindableViewHolder.bind with the adapter position. Every cell spans one grid column unless
 * getSpanSize is overridden.
 */
package com.obbevio.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup;

import java.util.LinkedList;
import java.util.List;

public abstract class RecyclerItemAdapter<T> extends RecyclerView.Adapter<BindableViewHolder>
        implements GridSpanSizeLookup {
    public final Context mContext;
    public final List<T> mItems = new LinkedList<>();
    /**
     * Separate record of the headers; setItems clears mItems and re-adds these ahead of the new
     * items.
     */
    public final List<T> mHeaderItems = new LinkedList<>();

    public RecyclerItemAdapter(Context context) {
        // Passing null skips the initial insert, because addItems ignores null.
        this(context, null);
    }

    public RecyclerItemAdapter(Context context, List<T> initialItems) {
        mContext = context;
        addItems(initialItems);
    }

    public void addHeaderItem(T headerItem) {
        if (headerItem != null) {
            mHeaderItems.add(headerItem);
            // Inserted right after the existing headers: with two headers already present, the
            // third goes to index 2.
            mItems.add(mHeaderItems.size() - 1, headerItem);
            notifyItemInserted(mHeaderItems.size() - 1);
        }
    }

    public void addItem(T item) {
        if (item != null) {
            mItems.add(item);
            notifyItemInserted(mItems.size() - 1);
        }
    }

    public void addItems(List<T> items) {
        if (items != null && !items.isEmpty()) {
            int numItems = mItems.size();
            mItems.addAll(items);
            notifyItemRangeInserted(numItems, items.size());
        }
    }

    public void setItems(List<T> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(mHeaderItems);
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void insertItems(int position, List<T> items) {
        // position must be below the current size, so this cannot append at the end; addItems does
        // that.
        if (items != null && !items.isEmpty() && position < mItems.size()) {
            mItems.addAll(position, items);
            notifyItemRangeInserted(position, items.size());
        }
    }

    public void deleteItems(int position, int count) {
        // Removes at the same index each time, because each removal shifts the later items down;
        // for example, position 2 with count 3 removes original indices 2, 3 and 4.
        if (position + count <= mItems.size()) {
            for (int i=0; i<count; i++) {
                mItems.remove(position);
            }
            notifyItemRangeRemoved(position, count);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public abstract @NonNull BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType);

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
