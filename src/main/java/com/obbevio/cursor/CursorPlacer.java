package com.obbevio.cursor;

/**
 * Maps between adapter positions, which include inserted rows, and positions in the wrapped
 * cursor.
 */
public interface CursorPlacer {
    /**
     * Get the number of rows including the shifted ones.
     *
     * @return number of rows including the shifted ones.
     */
    int getShiftedCount();

    /**
     * Get the number of rows in the cursor.
     *
     * @return number of rows in the cursor.
     */
    int getOriginalCount();

    /**
     * ShiftableCursor sets this from the wrapped cursor's count in its constructor, before the
     * shifted count or mappings are used.
     */
    void setOriginalCount(int count);

    /**
     * Map the position from the Adapter to the Cursor.
     *
     * @param position position from the Adapter
     * @return position from the cursor
     */
    int posShiftedToCursor(int position);

    /**
     * Map the cursor position into adapter.
     *
     * @param position position from the cursor
     * @return position from the Adapter
     */
    int posCursorToShifted(int position);

    /**
     * Checks if such position is allowed to be shifted according to the cursor
     *
     * @param position position from the adapter
     * @return true if such position belongs to the shifted region
     */
    boolean isShiftedPosition(int position);
}
