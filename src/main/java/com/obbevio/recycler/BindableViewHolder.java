package com.obbevio.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for RecyclerItemAdapter, whose onBindViewHolder calls bind(position) with the
 * adapter position.
 */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the item at the given adapter position. Does nothing by default;
     * override to update the views for the item.
     */
    public void bind(int position) {

    }
}
