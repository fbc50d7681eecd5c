package com.meetme.util.android.recyclerview.merge;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup;

/**
 * An adapter of one row: the given view, with the given id as its view type. The row takes one
 * grid column unless a subclass tells otherwise.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GridSpanSizeLookup {

    public final View view;

    public final int id;

    public RecyclerViewAdapter(@NonNull View view, @IdRes int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
        }
    }
}
