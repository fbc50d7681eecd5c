package com.obbevio.recycler.adapter;

import android.database.Cursor;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.DataSetChangeStrategy;
import com.obbevio.util.CursorUtils;

import difflib.Chunk;
import difflib.Delta;
import difflib.DeltaComparator;
import difflib.DiffUtils;
import difflib.Patch;
import difflib.myers.Equalizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Notifies the adapter of cursor changes using a Myers diff of the row data. When change
 * projection columns are set, only those columns are compared.
 */
public class DataSetChangeStrategyMyers extends DataSetChangeStrategy {
    /**
     * Stateless, so one instance is shared by all strategies.
     */
    public final static RowEqualizer EQUALIZER = new RowEqualizer();

    public DataSetChangeStrategyMyers(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }

    /**
     * Diffs the cursors and notifies the adapter of the changes.
     *
     * @param oldCursor Old data set cursor
     * @param newCursor New data set cursor
     */
    @Override
    public void prepareCursors(Cursor oldCursor, Cursor newCursor) {
        super.prepareCursors(oldCursor, newCursor);

        List<Object[]> oldRows;
        List<Object[]> newRows;

        //Generate a list of all objects for each row
        if (changeProjectionColumns == null) {
            oldRows = CursorUtils.getRows(oldCursor);
            newRows = CursorUtils.getRows(newCursor);
        } else {
            oldRows = CursorUtils.getRows(oldCursor, changeProjectionColumns);
            newRows = CursorUtils.getRows(newCursor, changeProjectionColumns);
        }


        //Build the patch based on a diff of the rows of data
        Patch<Object[]> patch = DiffUtils.diff(oldRows, newRows, EQUALIZER);

        //Sort changes by position
        Collections.sort(patch.getDeltas(), DeltaComparator.INSTANCE);

        //Process changes and notify the adapter
        for (Delta<Object[]> change : patch.getDeltas()) {
            switch (change.getType()) {
                case CHANGE:
                    Chunk<Object[]> oldChunk = change.getOriginal();
                    Chunk<Object[]> newChunk = change.getRevised();

                    // A chunk of old rows replaced by new rows is split into changed and extra
                    // rows. For example, 3 old rows replaced by 5 new rows at position p become
                    // CHANGE(p, 3) then INSERT(p + 3, 2). With 5 old and 2 new it becomes
                    // CHANGE(p, 2) then REMOVE(p + 2, 3).
                    int changeCount = Math.min(oldChunk.size(), newChunk.size());
                    int startPosition = newChunk.getPosition();
                    int endPosition = startPosition + changeCount;

                    dispatchNotify(Notify.CHANGE, startPosition, changeCount);

                    //set new and old chunks accordingly if we have series of removes or inserts
                    if (oldChunk.size() > newChunk.size()) {
                        dispatchNotify(Notify.REMOVE, endPosition, oldChunk.size() - changeCount);
                    } else if (oldChunk.size() < newChunk.size()) {
                        dispatchNotify(Notify.INSERT, endPosition, newChunk.size() - changeCount);
                    }
                    break;
                case DELETE:
                    // Removal uses the position in the revised list so it matches the adapter
                    // after the preceding notifications.
                    dispatchNotify(Notify.REMOVE,
                            change.getRevised().getPosition(),
                            change.getOriginal().size());
                    break;
                case INSERT:
                    Chunk<Object[]> target = change.getRevised();
                    dispatchNotify(Notify.INSERT, target.getPosition(), target.size());
                    break;
                default:
                    Log.e("Recycler-Myers", "Unexpected change type");
                    break;
            }
        }
    }

    /**
     * Compares rows value by value, including nested arrays, so rows read separately match when
     * their contents match.
     */
    public static class RowEqualizer implements Equalizer<Object[]> {
        @Override public boolean equals(Object[] original, Object[] revised) {
            return Arrays.deepEquals(original, revised);
        }
    }
}
