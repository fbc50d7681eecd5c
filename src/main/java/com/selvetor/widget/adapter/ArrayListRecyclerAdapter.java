package com.selvetor.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; subclasses make and bind the holders.
 */
public abstract class ArrayListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> items = new ArrayList<>();

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void add(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Empties the list and tells the RecyclerView, as add does (the live screen clears the chat this way on a new
     * broadcast's first frame).
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void onDestroy() {
    }
}
