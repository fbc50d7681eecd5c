package com.meetme.util.android.recyclerview.adapter;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a cursor-backed adapter which of its items changed when its cursor is swapped. Subclasses
 * compare the two cursors in {@link #prepareCursors(Cursor, Cursor)} and report each range through
 * {@link #dispatchNotify(Notify, int, int)}.
 */
public abstract class DataSetChangeStrategy {

    /**
     * The kinds of range a strategy reports. UNKNOWN marks that no range is open.
     */
    public enum Notify {
        UNKNOWN,
        CHANGE,
        INSERT,
        REMOVE
    }

    protected final RecyclerView.Adapter<?> adapter;

    /**
     * Columns compared beside the row id; null compares whole rows.
     */
    @Nullable
    protected String[] changeProjection;

    /**
     * Indexes of {@link #changeProjection} in the cursors, set by prepareCursors.
     */
    @Nullable
    protected int[] changeProjectionColumns;

    protected int oldIdColumn = -1;

    protected int newIdColumn = -1;

    /**
     * The larger of the two cursors' row counts.
     */
    protected int maxCount;

    protected DataSetChangeStrategy(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setChangeProjection(@Nullable String... changeProjection) {
        this.changeProjection = changeProjection;
    }

    /**
     * Reads the id columns, the projection's columns and the row counts of both cursors; either
     * cursor may be null.
     */
    public void prepareCursors(@Nullable Cursor oldCursor, @Nullable Cursor newCursor) {
        oldIdColumn = oldCursor != null ? oldCursor.getColumnIndex("_id") : -1;
        newIdColumn = newCursor != null ? newCursor.getColumnIndex("_id") : -1;
        maxCount = Math.max(oldCursor != null ? oldCursor.getCount() : 0, newCursor != null ? newCursor.getCount() : 0);

        Cursor cursor = newCursor != null ? newCursor : oldCursor;
        if (changeProjection == null || cursor == null) {
            changeProjectionColumns = null;
        } else {
            changeProjectionColumns = new int[changeProjection.length];
            for (int i = 0; i < changeProjection.length; i++) {
                changeProjectionColumns[i] = cursor.getColumnIndex(changeProjection[i]);
            }
        }
    }

    protected void dispatchNotify(Notify notify, int positionStart, int itemCount) {
        switch (notify) {
            case CHANGE:
                adapter.notifyItemRangeChanged(positionStart, itemCount);
                break;
            case INSERT:
                adapter.notifyItemRangeInserted(positionStart, itemCount);
                break;
            case REMOVE:
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
                break;
            default:
                break;
        }
    }
}
