package com.obbevio.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

import androidx.annotation.Nullable;

import com.obbevio.util.NumberUtils;

/**
 * Cursor wrapper that adds extra rows, supplied by a {@link CursorRowFactory}, at the
 * positions a {@link CursorPlacer} marks as shifted, and maps the other positions onto the
 * wrapped {@link Cursor}.
 */
public class ShiftableCursor extends CursorWrapper {

    public final CursorPlacer placer;

    public final CursorRowFactory rowFactory;

    /**
     * Column values of the current row while positioned on a shifted row, null otherwise
     */
    @Nullable
    public String[] currentRow;

    /**
     * Position last requested through {@link #moveToPosition(int)}, counting inserted rows
     */
    private int shiftedPosition = -1;

    public ShiftableCursor(Cursor cursor,
                           CursorPlacer placer,
                           CursorRowFactory rowFactory) {
        super(cursor);
        this.placer = placer;
        // From here on getCount and all position mapping depend on the placer knowing this
        // cursor's row count.
        this.placer.setOriginalCount(cursor.getCount());
        this.rowFactory = rowFactory;
    }

    @Override
    public int getCount() {
        // Includes the inserted rows, so it can be larger than the wrapped cursor's count.
        return placer.getShiftedCount();
    }

    @Override
    public double getDouble(int columnIndex) {
        if (currentRow == null) {
            return super.getDouble(columnIndex);
        } else {
            try {
                // Inserted rows hold only strings, so values are parsed on each read; text that
                // does not parse gives 0.
                return Double.parseDouble(currentRow[columnIndex]);
            } catch (NumberFormatException e) {
                return 0D;
            }
        }
    }

    @Override
    public float getFloat(int columnIndex) {
        if (currentRow == null) {
            return super.getFloat(columnIndex);
        } else {
            try {
                return Float.parseFloat(currentRow[columnIndex]);
            } catch (NumberFormatException e) {
                return 0f;
            }
        }
    }

    @Override
    public int getInt(int columnIndex) {
        if (currentRow == null) {
            return super.getInt(columnIndex);
        } else {
            // 0 is passed as the fallback value.
            return NumberUtils.parseInt(currentRow[columnIndex], 0);
        }
    }

    @Override
    public long getLong(int columnIndex) {
        if (currentRow == null) {
            return super.getLong(columnIndex);
        } else {
            return NumberUtils.parseLong(currentRow[columnIndex], 0L);
        }
    }

    @Override
    public short getShort(int columnIndex) {
        if (currentRow == null) {
            return super.getShort(columnIndex);
        } else {
            try {
                // Out-of-range text such as "40000" also throws NumberFormatException and yields
                // 0.
                return Short.parseShort(currentRow[columnIndex]);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    @Override
    public String getString(int columnIndex) {
        if (currentRow == null) {
            return super.getString(columnIndex);
        } else {
            // A null cell becomes the string "null" here, not null.
            return String.valueOf(currentRow[columnIndex]);
        }
    }

    @Override
    public boolean moveToPosition(int position) {
        shiftedPosition = position;
        if (placer.isShiftedPosition(position)) {
            // The wrapped cursor stays on its previous row, so getPosition and getters not
            // overridden here (getBlob, isNull, getType) still read that row.
            currentRow = rowFactory.getRow(position);
            // the row comes from the factory, the wrapped cursor is not moved
            return true;
        } else {
            currentRow = null;
        }
        // Only positions outside the inserted rows are mapped onto the wrapped cursor; a position
        // past the last row leaves it after its last row.
        position = position >= getCount() ? super.getCount() : placer.posShiftedToCursor(position);
        return super.moveToPosition(position);
    }

    @Override
    public boolean move(int offset) {
        return moveToPosition(shiftedPosition + offset);
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        return moveToPosition(getCount() - 1);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(shiftedPosition + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(shiftedPosition - 1);
    }

}
