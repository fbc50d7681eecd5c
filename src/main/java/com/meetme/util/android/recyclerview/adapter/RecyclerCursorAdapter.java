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
     * Tells which items changed on a swap; without one the whole data set is refreshed.
     */
    @Nullable
    private DataSetChangeStrategy mDataSetChangeStrategy;

    @Nullable
    private String[] mChangeProjection;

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
        // The strategies compare two data sets: a first or last cursor is a change of the whole.
        if (mDataSetChangeStrategy != null && old != null && cursor != null) {
            mDataSetChangeStrategy.prepareCursors(old, cursor);
        } else {
            notifyDataSetChanged();
        }
        return old;
    }

    public void setDataSetChangeStrategy(@Nullable DataSetChangeStrategy strategy) {
        mDataSetChangeStrategy = strategy;
        if (strategy != null) {
            strategy.setChangeProjection(mChangeProjection);
        }
    }

    /**
     * The columns compared beside the row id when the cursor is swapped; kept for a strategy set
     * later.
     */
    public void setChangeProjection(@Nullable String... changeProjection) {
        mChangeProjection = changeProjection;
        if (mDataSetChangeStrategy != null) {
            mDataSetChangeStrategy.setChangeProjection(changeProjection);
        }
    }
}
