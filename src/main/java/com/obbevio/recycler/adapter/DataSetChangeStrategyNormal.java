package com.obbevio.recycler.adapter;

import android.database.Cursor;
import android.text.TextUtils;

import com.meetme.util.android.recyclerview.adapter.DataSetChangeStrategy;

import java.util.Arrays;

/**
 * Compares the old and new cursors row by row at equal positions and notifies the adapter
 * of the ranges that were changed, removed or inserted.
 */
@Deprecated
public class DataSetChangeStrategyNormal extends DataSetChangeStrategy {
    protected DataSetChangeStrategyNormal() {
        super(null);
    }

    /**
     * Compares the cursors and notifies the adapter accordingly.
     *
     * @param oldCursor Old data set cursor
     * @param newCursor New data set cursor
     */
    @Override
    public void prepareCursors(Cursor oldCursor, Cursor newCursor) {
        // Each position falls into one of three cases. If both cursors have the row, it is
        // unchanged or CHANGE. If only the old cursor has it, it is REMOVE. If only the new cursor
        // has it, it is INSERT. Consecutive positions of the same kind are dispatched as one
        // range.
        super.prepareCursors(oldCursor, newCursor);
        Notify notify = Notify.UNKNOWN;
        int startRange = 0;

        //Consecutive rows with the same kind of change are dispatched as one range
        for (int i = 0; i < maxCount; i++) {
            if (oldCursor.moveToPosition(i)) {
                String oldId = oldCursor.getString(oldIdColumn);

                if (newCursor.moveToPosition(i)) {
                    boolean unchanged = TextUtils.equals(oldId, newCursor.getString(newIdColumn));

                    //there can be some columns that are optionally watched for changes
                    if (unchanged && changeProjection != null) {
                        for (int column : changeProjectionColumns) {
                            int type = oldCursor.getType(column);
                            boolean equal;
                            // A type mismatch always counts as a change, and two nulls count as
                            // equal.
                            if (type != newCursor.getType(column)) {
                                equal = false;
                            } else if (type == Cursor.FIELD_TYPE_NULL) {
                                equal = true;
                            } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                                // Float.compare treats NaN as equal to NaN and 0.0 as different
                                // from -0.0.
                                equal = Float.compare(oldCursor.getFloat(column), newCursor.getFloat(column)) == 0;
                            } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                                equal = oldCursor.getLong(column) == newCursor.getLong(column);
                            } else if (type == Cursor.FIELD_TYPE_STRING) {
                                equal = oldCursor.getString(column).equals(newCursor.getString(column));
                            } else if (type == Cursor.FIELD_TYPE_BLOB) {
                                equal = Arrays.equals(oldCursor.getBlob(column), newCursor.getBlob(column));
                            } else {
                                // Any unrecognized column type is treated as changed.
                                equal = false;
                            }
                            if (!equal) {
                                unchanged = false;
                                break;
                            }
                        }
                    }

                    if (unchanged) {
                        //no data has changed, so dispatch any pending range
                        if (Notify.UNKNOWN != notify) {
                            dispatchNotify(notify, startRange, i - startRange);
                            notify = Notify.UNKNOWN;
                        }
                    } else if (Notify.CHANGE != notify) {
                        //don't dispatch with an unknown or it will fail
                        if (Notify.UNKNOWN != notify) {
                            dispatchNotify(notify, startRange, i - startRange);
                        }
                        notify = Notify.CHANGE;
                        startRange = i;
                    }
                } else if (Notify.REMOVE != notify) {
                    if (Notify.UNKNOWN != notify) {
                        dispatchNotify(notify, startRange, i - startRange);
                    }
                    notify = Notify.REMOVE;
                    startRange = i;
                }
            } else if (Notify.INSERT != notify) {
                if (Notify.UNKNOWN != notify) {
                    dispatchNotify(notify, startRange, i - startRange);
                }
                notify = Notify.INSERT;
                startRange = i;
            }
        }

        // Flushes the range still open at the last position.
        dispatchNotify(notify, startRange, maxCount - startRange);
    }
}
