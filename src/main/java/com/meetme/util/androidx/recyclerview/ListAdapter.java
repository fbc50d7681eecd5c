package com.meetme.util.androidx.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base RecyclerView.Adapter for items of type T.
 *
 * @param <T> item type
 * @param <VH> ViewHolder type
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public int getItemCount() {
        throw null;
    }
}
