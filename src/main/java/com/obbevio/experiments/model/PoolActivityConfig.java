package com.obbevio.experiments.model;

/**
 * How many ads a screen's ad pool keeps ready.
 */
public class PoolActivityConfig {
    protected int size;

    public int size() {
        return size;
    }

    public static ImmutablePoolActivityConfig.Builder builder() {
        return new ImmutablePoolActivityConfig.Builder();
    }
}
