package com.meetme.util.android.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder<T, V extends View> extends RecyclerView.ViewHolder {
    /**
     * Narrows the base itemView to type V; both fields hold the same view.
     */
    public final V itemView;
    public T mItem;

    /**
     * Default constructor
     *
     * @param itemView Root {@linkplain View} for this holder
     */
    public RecyclerViewHolder(V itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /**
     * Applies a new piece of data to the item layout.
     *
     * @param data     New data
     * @param position Adapter position for the item.
     */
    @CallSuper
    public void bind(T data, int position) {
        // Subclasses must call super, or getItem will not return the bound data.
        mItem = data;
    }

    /**
     * Returns the {@linkplain T} bound to this {@linkplain androidx.recyclerview.widget.RecyclerView.ViewHolder}
     *
     * @return Item for this holder.
     */
    @Nullable
    public T getItem() {
        // Null until the first bind.
        return mItem;
    }

    /**
     * Checks that {@linkplain #getAdapterPosition()} is not
     * {@linkplain androidx.recyclerview.widget.RecyclerView#NO_POSITION}
     *
     * @return True if the position in the adapter is valid.
     */
    public boolean isPositionValid() {
        // Reports NO_POSITION while the holder is detached or its position awaits an adapter
        // update.
        return getAdapterPosition() != RecyclerView.NO_POSITION;
    }
}
