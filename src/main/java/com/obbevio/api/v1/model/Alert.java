/*
 * Holds one alert kind and its count, fixed once made. Alert.of builds one directly. The Builder
 * copies an existing Alert with from(...), lets the count be replaced and builds a new Alert,
 * leaving the first one unchanged. The Builder has no type setter, so one not fed from(...) builds
 * an Alert with a null type and a count of 0.
 */
package com.obbevio.api.v1.model;

/**
 * How many alerts of one kind a user has.
 */
public final class Alert {
    private final AlertType mType;
    private final int mCount;

    private Alert(AlertType type, int count) {
        mType = type;
        mCount = count;
    }

    public static Alert of(AlertType type, int count) {
        return new Alert(type, count);
    }

    public static Builder builder() {
        return new Builder();
    }

    public AlertType type() {
        return mType;
    }

    public int count() {
        return mCount;
    }

    public static final class Builder {
        private AlertType mType;
        private int mCount;

        public Builder from(Alert alert) {
            mType = alert.type();
            mCount = alert.count();
            return this;
        }

        public Builder count(int count) {
            mCount = count;
            return this;
        }

        public Alert build() {
            return new Alert(mType, mCount);
        }
    }
}
