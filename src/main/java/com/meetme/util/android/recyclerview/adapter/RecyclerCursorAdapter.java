package com.meetme.util.android.recyclerview.adapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler adapter whose rows are the rows of a cursor. Each bind moves the cursor to the
 * holder's position and hands it to {@link #onBindViewHolderCursor}.
 *
 * @param <VH> Type of the {@linkplain RecyclerView.ViewHolder}
 */
public abstract class RecyclerCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Nullable
    private Cursor mCursor;

    /**
     * Binds the holder to the cursor row it shows; the cursor is already on that row.
     */
    public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Cursor cursor = mCursor;
        if (cursor != null && !cursor.isClosed() && cursor.moveToPosition(position)) {
            onBindViewHolderCursor(holder, cursor);
        }
    }

    @Override
    public int getItemCount() {
        Cursor cursor = mCursor;
        return cursor != null && !cursor.isClosed() ? cursor.getCount() : 0;
    }

    @Nullable
    public Cursor getCursor() {
        return mCursor;
    }

    /**
     * Replaces the cursor and notifies the change; the old cursor is returned, not closed.
     */
    @Nullable
    public Cursor swapCursor(@Nullable Cursor cursor) {
        Cursor old = mCursor;
        if (old == cursor) {
            return null;
        }
        mCursor = cursor;
        notifyDataSetChanged();
        return old;
    }
}
