/*
 * Fixes a pool size through a builder that records it and passes it to the package-private
 * constructor.
 */
package com.obbevio.experiments.model;

/**
 * A pool config that its builder made.
 */
public final class ImmutablePoolActivityConfig extends PoolActivityConfig {

    ImmutablePoolActivityConfig(int size) {
        this.size = size;
    }

    public static final class Builder {
        /**
         * Stays 0 when size() is not called before build().
         */
        private int size;

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public ImmutablePoolActivityConfig build() {
            return new ImmutablePoolActivityConfig(size);
        }
    }
}
