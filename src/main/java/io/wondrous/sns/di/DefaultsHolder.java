package io.wondrous.sns.di;

/**
 * VALUE is always 0, regardless of what IntDefaults holds.
 */
public abstract class DefaultsHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        // forces IntDefaults to be initialized
        int defaultValue = IntDefaults.VALUE;
    }
}
