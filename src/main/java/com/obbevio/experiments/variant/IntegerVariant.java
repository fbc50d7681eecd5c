/*
 * Wraps one int as a variant whose text form is its decimal digits, so 24 becomes "24".
 */
package com.obbevio.experiments.variant;

public class IntegerVariant implements Variant<Integer> {
    /**
     * A shared zero-length array for integer experiments without a fixed list of variants.
     */
    public static final IntegerVariant[] EMPTY_VARIANTS = new IntegerVariant[0];

    private final int mValue;

    public IntegerVariant(int value) {
        mValue = value;
    }

    public static IntegerVariant from(int value) {
        return new IntegerVariant(value);
    }

    @Override
    public Integer getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
