package io.wondrous.sns.di;

public interface IntDefaults {
    /**
     * Set once when the interface initializes, and defaultValue() always returns 0.
     */
    int VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }
}
