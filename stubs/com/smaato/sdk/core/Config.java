// Stand-in for the Smaato SDK's Config (com.smaato.sdk.core), which no reachable registry serves:
// holds the settings the app builds.
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

public final class Config {
    private final LogLevel logLevel;
    private final boolean httpsOnly;

    private Config(LogLevel logLevel, boolean httpsOnly) {
        this.logLevel = logLevel;
        this.httpsOnly = httpsOnly;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public static final class ConfigBuilder {
        private LogLevel logLevel;
        private boolean httpsOnly;

        public ConfigBuilder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ConfigBuilder setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
            return this;
        }

        public Config build() {
            return new Config(logLevel, httpsOnly);
        }
    }
}
