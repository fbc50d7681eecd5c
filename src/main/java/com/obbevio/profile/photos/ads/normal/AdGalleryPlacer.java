/*
 * Maps positions between a photo cursor and a list with ad rows inserted. One ad row goes at
 * firstAdPosition, then one starts every later block of interval rows, so each block holds one ad
 * and interval minus one photos. setOriginalCount must be called with the cursor's count before
 * the mapping methods, since they all read the counts it sets.
 */
package com.obbevio.profile.photos.ads.normal;

import com.obbevio.cursor.CursorPlacer;

public class AdGalleryPlacer implements CursorPlacer {
    /**
     * Shifted position of the second ad row; later ad rows follow every interval rows.
     */
    public final int firstGroupEnd;

    /**
     * First ad row will happen at index k, so k natural rows before first ad => k == firstAdIndex
     */
    public final int firstAdPosition;

    /**
     * Interval in which ad rows will be shown, i.e. 1 ad row + (n - 1) natural rows
     */
    public int interval = 10;

    public int shiftedCount;

    public int originalCount;

    public AdGalleryPlacer(int firstAdPosition, int interval) {
        if (interval > 0) {
            this.interval = interval;
        }
        if (firstAdPosition <= 0) {
            firstAdPosition = 5;
        }
        // The argument is one-based and stored zero-based; with (5, 10) ads land at shifted rows
        // 4, 14, 24 and so on.
        this.firstAdPosition = firstAdPosition - 1;
        this.firstGroupEnd = this.firstAdPosition + this.interval;
    }

    @Override
    public int getOriginalCount() {
        return originalCount;
    }

    @Override
    public int getShiftedCount() {
        return shiftedCount;
    }

    @Override
    public boolean isShiftedPosition(int shiftedPos) {
        // With no more photos than firstAdPosition, the lone ad row sits right after the last
        // photo, at shifted index originalCount.
        return shiftedPos < shiftedCount &&
                shiftedPos >= 0 &&
                ((originalCount <= firstAdPosition && shiftedPos == originalCount) ||
                        (originalCount > firstAdPosition && shiftedPos == firstAdPosition) ||
                        ((shiftedCount > firstGroupEnd) &&
                                (shiftedPos >= firstGroupEnd) &&
                                (shiftedPos - firstGroupEnd) % interval == 0));
    }

    @Override
    public int posCursorToShifted(int cursorPos) {
        if (cursorPos >= originalCount || cursorPos < 0) return -1;
        if (cursorPos < firstAdPosition) {
            return cursorPos;
        }
        // Adds one for the first ad plus one per full run of interval minus one photos; with (5,
        // 10), cursor 13 maps to 13 + 1 + 9 / 9 = 15.
        return cursorPos + 1 + (cursorPos - firstAdPosition) / (interval - 1);
    }

    @Override
    public int posShiftedToCursor(int shiftedPos) {
        if (shiftedPos >= shiftedCount || shiftedPos < 0) return -1;
        if (isShiftedPosition(shiftedPos)) return -1;
        if (shiftedPos < firstAdPosition) {
            return shiftedPos;
        }
        if (shiftedPos > firstAdPosition && shiftedPos < firstGroupEnd) {
            return shiftedPos - 1;
        }
        // With (5, 10), shifted 25 gives 25 - 1 - 21 / 10 = 22.
        return shiftedPos - 1 - (shiftedPos - firstAdPosition) / interval;
    }

    @Override
    public void setOriginalCount(int originalCount) {
        this.originalCount = originalCount;
        if (originalCount == 0) {
            shiftedCount = 0;
        } else if (originalCount < firstGroupEnd - 1) {
            shiftedCount = 1 + originalCount;
        } else {
            // Counts the first and second ads; with (5, 10) and 13 photos this gives 15, and the
            // ad at 14 is the last row.
            shiftedCount = 2 + originalCount + (originalCount - firstGroupEnd) / (interval - 1);
        }
    }
}
