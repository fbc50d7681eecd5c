/*
 * Holds up to three per-screen ad pool configs and hands them out through nullable getters. Each
 * config stays null until its builder setter is called.
 */
package com.obbevio.experiments.model;

import androidx.annotation.Nullable;

/**
 * The ad pool sizes per screen; a screen without its own config uses the default one.
 */
public class PoolConfig {
    @Nullable private PoolActivityConfig defaultConfig;
    @Nullable private PoolActivityConfig homeConfig;
    @Nullable private PoolActivityConfig galleryConfig;

    @Nullable
    public PoolActivityConfig defaultConfig() {
        return defaultConfig;
    }

    @Nullable
    public PoolActivityConfig homeConfig() {
        return homeConfig;
    }

    @Nullable
    public PoolActivityConfig galleryConfig() {
        return galleryConfig;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The builder fills one PoolConfig in place, and build() returns that same object. Setters
         * called after build() therefore change the config already handed out, and repeated
         * build() calls return one shared instance.
         */
        private final PoolConfig config = new PoolConfig();

        public Builder defaultConfig(PoolActivityConfig defaultConfig) {
            config.defaultConfig = defaultConfig;
            return this;
        }

        public Builder homeConfig(PoolActivityConfig homeConfig) {
            config.homeConfig = homeConfig;
            return this;
        }

        public Builder galleryConfig(PoolActivityConfig galleryConfig) {
            config.galleryConfig = galleryConfig;
            return this;
        }

        public PoolConfig build() {
            return config;
        }
    }
}
