package com.obbevio.ads.adapter;

/**
 * Computes how many ad rows precede a list position when one ad appears at startPosition and then
 * one every interval items.
 */
public final class InlineAdapterPositioningHelper {
    public final int startPosition;
    public final int interval;
    public final boolean includeStartPosition;

    /**
     * @param startPosition        index at which ad should appear
     * @param interval             number of list items until next ad row
     * @param includeStartPosition if true start position will be taken into account in calculations
     */
    public InlineAdapterPositioningHelper(
        int startPosition, int interval, boolean includeStartPosition) {
        this.startPosition = startPosition;
        this.interval = interval;
        this.includeStartPosition = includeStartPosition;
    }

    /**
     * Calculates how many ad positions exist between position 0 and {@param adapterPosition}
     *
     * @param adapterPosition adapter position
     * @return number of ad rows that should be inserted between position 0 and {@param
     * adapterPosition}
     */
    public int countPositionsUpTo(int adapterPosition) {
        // At or before startPosition there are no ads. Example: start 2, interval 5, position 12
        // gives floor(10 / 5) + 1 = 3.
        return adapterPosition <= startPosition
            ? 0
            : (int) Math.floor(
                (double) (adapterPosition - startPosition) / (double) interval) + 1;
    }

    /**
     * Similar to {@link #countPositionsUpTo(int)} but takes {@link #includeStartPosition} into
     * account
     *
     * @param adapterPosition adapter position
     * @return number of ad rows that should be inserted between position 0 and {@param
     * adapterPosition}
     */
    public int countPositionsUpToWithStart(int adapterPosition) {
        // With includeStartPosition, the start position itself already counts as one ad row.
        if (includeStartPosition && adapterPosition == startPosition) {
            return 1;
        }

        if (adapterPosition <= startPosition) {
            return 0;
        }

        final int extraAdjustm;
        // interval must be greater than 1, because the modulo by interval - 1 throws
        // ArithmeticException otherwise. Example: start 2, interval 5: position 10 gives 8 / 4 =
        // 2, and position 11 gives floor(9 / 4) + 1 = 3.
        if ((adapterPosition - startPosition) % (interval - 1) == 0) {
            extraAdjustm = (adapterPosition - startPosition) / (interval - 1);
        } else {
            extraAdjustm = (int) Math.floor(
                (double) (adapterPosition - startPosition) / (double) (interval - 1)) + 1;
        }

        return extraAdjustm;
    }
}
