package com.meetme.util.android.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Recycler adapter over a list of items whose holders bind themselves through
 * {@link RecyclerViewHolder#bind(Object, int)}.
 *
 * @param <T>  Type of the list items.
 * @param <V>  Type of the holders' item views.
 * @param <VH> Type of the holders.
 */
public abstract class BindableRecyclerAdapter<T, V extends View, VH extends RecyclerViewHolder<T, V>> extends RecyclerAdapter<T, VH> {

    /**
     * @param items Initial items; they are copied into the adapter's own list.
     */
    public BindableRecyclerAdapter(@NonNull List<T> items) {
        mItems.addAll(items);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(getItem(position), position);
    }
}
