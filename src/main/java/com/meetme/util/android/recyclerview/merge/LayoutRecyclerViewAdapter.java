/*
 * Gives a list exactly one row, inflated from the layout resource, and reports the layout id as
 * that row's view type; binding sets nothing, so the row shows the layout just as inflated.
 */
package com.meetme.util.android.recyclerview.merge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of one row inflated from a layout, with the layout's id as its view type.
 */
public class LayoutRecyclerViewAdapter extends RecyclerView.Adapter<LayoutRecyclerViewAdapter.ViewHolder> {

    @LayoutRes
    public final int layoutId;

    public LayoutRecyclerViewAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the view the parent's layout params while
        // leaving it to the list to add the view.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Nothing to bind: the single row never changes with its position.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
        }
    }
}
