/*
 * Holds one row view and remembers the cursor position of its row at bind time. On click it moves
 * the adapter's current cursor back to that row before passing it to onClick(View, Cursor).
 * Subclasses that override bindView must call super, or position stays -1. A click then fails the
 * moveToPosition check and only logs an error.
 */
package com.obbevio.adapter.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.cursoradapter.widget.CursorAdapter;

import com.obbevio.recycler.viewholder.OnCursorItemClickListener;

public abstract class AdapterCursorViewHolder<V extends View> implements ListCursorViewHolder, View.OnClickListener, OnCursorItemClickListener {
    public CursorAdapter adapter;
    public final V itemView;
    /**
     * The value -1 means the holder has not been bound yet.
     */
    public int position = -1;

    public AdapterCursorViewHolder(CursorAdapter adapter, V itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @CallSuper
    @Override public void bindView(Cursor cursor) {
        this.position = cursor.getPosition();
    }

    /**
     * The inflater and parent are ignored, because the view was supplied to the constructor.
     */
    @Override public V getView(LayoutInflater inflater, ViewGroup parent) {
        return itemView;
    }

    @Override public void onClick(View v) {
        // The cursor is read at click time, so after a swap it may not be the cursor the row was
        // bound from.
        Cursor cursor = adapter.getCursor();
        boolean ready;
        if (cursor != null && !cursor.isClosed()) {
            // moveToPosition returns false when the stored position no longer exists, for example
            // after the data shrank. In that case the click is dropped.
            if (cursor.moveToPosition(position)) {
                ready = true;
            } else {
                Log.e("RecyclerCursorAdapter", "Cursor is not ready: position doesn't exist anymore");
                ready = false;
            }
        } else {
            String reason = cursor == null ? "null" : "closed";
            Log.e("RecyclerCursorAdapter", "Cursor is not ready: " + reason);
            ready = false;
        }
        if (ready) {
            onClick(v, adapter.getCursor());
        }
    }

}
