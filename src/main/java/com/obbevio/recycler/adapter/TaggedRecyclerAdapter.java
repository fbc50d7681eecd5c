/*
 * Base for cursor adapters that keeps a context and a typed item click listener for subclasses.
 * RecyclerView setup is left to each subclass through setupRecyclerView.
 */
package com.obbevio.recycler.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;
import com.obbevio.recycler.viewholder.TaggedViewHolder;

/**
 * Cursor adapter holding a context and an item click listener. Without a listener,
 * the no-op listener is used.
 */
public abstract class
TaggedRecyclerAdapter<VH extends TaggedViewHolder, D extends CursorDataHolder>
    extends RecyclerCursorAdapter<VH> {

    public final Context context;
    public final OnDataItemClickListener<D> itemClickListener;

    @SuppressWarnings("unchecked")
    public TaggedRecyclerAdapter(Context context) {
        this.context = context;
        // The shared noOpListener is used here through an unchecked cast to this adapter's data
        // type.
        this.itemClickListener = (OnDataItemClickListener<D>) OnDataItemClickListener.noOpListener;
    }

    public TaggedRecyclerAdapter(Context context, OnDataItemClickListener<D> clickListener) {
        this.context = context;
        // clickListener is stored as given, including null.
        this.itemClickListener = clickListener;
    }

    public abstract void setupRecyclerView(RecyclerView recyclerView);
}
