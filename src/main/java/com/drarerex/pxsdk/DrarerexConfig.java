/*
 * Holds the SDK's blocking threshold, request timeout, cache age and login credentials. The nested
 * Builder fixes the username and password at construction and starts the other three at defaults.
 * Its setters range-check or clamp those three, and build copies every value into a fresh config.
 * The config's fields stay public, so they can still change after building.
 */
package com.drarerex.pxsdk;

/**
 * The configuration to set when initializing the SDK
 */
public final class DrarerexConfig {

    public double threshold;

    public int requestTimeout;

    public long cacheAge;

    public String username;

    public String password;

    public double getThreshold() {
        return threshold;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public long getCacheAge() {
        return cacheAge;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public final static class Builder {

        public final String password;

        public final String username;

        public double threshold;

        public int requestTimeout;

        public long cacheAge;

        public Builder(final String username, final String password) {
            this.username = username;
            this.password = password;
            // Defaults apply until a setter overrides them: threshold 0.75, timeout 2000, cache
            // age 28800000.
            this.threshold = 0.75;
            this.requestTimeout = 2000;
            this.cacheAge = 28800000;
        }

        public DrarerexConfig build() {
            final DrarerexConfig vpaidConfig = new DrarerexConfig();
            vpaidConfig.username = username;
            vpaidConfig.password = password;
            vpaidConfig.threshold = threshold;
            vpaidConfig.requestTimeout = requestTimeout;
            vpaidConfig.cacheAge = cacheAge;

            return vpaidConfig;
        }

        public Builder setThreshold(final double threshold) {
            // Both bounds are inclusive: 0.1 and 1 are accepted, while 0.05 or 1.2 throws and
            // keeps the previous value.
            if (threshold < 0.1 || threshold > 1) {
                throw new IllegalArgumentException("The blocking threshold must be between 0.1" +
                        " and 1.");
            }
            this.threshold = threshold;

            return this;
        }

        public Builder setRequestTimeout(final int requestTimeout) {
            // Negative timeouts are clamped to zero rather than rejected, so -5 stores 0.
            this.requestTimeout = requestTimeout < 0 ? 0 : requestTimeout;

            return this;
        }

        public Builder setCacheAge(final int cacheAge) {
            // The int argument widens into the long field, so this setter can't go above
            // Integer.MAX_VALUE; negatives clamp to zero.
            this.cacheAge = cacheAge < 0 ? 0 : cacheAge;

            return this;
        }
    }
}
