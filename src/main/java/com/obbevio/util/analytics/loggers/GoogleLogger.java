/*
 * Builds string maps with category and action entries under the CATEGORY and ACTION keys; the
 * outer class only holds the key constants and the builder.
 */
package com.obbevio.util.analytics.loggers;

import java.util.HashMap;
import java.util.Map;

/**
 * Events in the shape of a Google analytics hit: a category and an action.
 */
public final class GoogleLogger {

    public static final String CATEGORY = "category";
    public static final String ACTION = "action";

    public static class Builder {
        private final Map<String, String> mEvent = new HashMap<>();

        public Builder category(String category) {
            mEvent.put(CATEGORY, category);
            return this;
        }

        public Builder action(String action) {
            mEvent.put(ACTION, action);
            return this;
        }

        public Map<String, String> build() {
            // Returns a copy, so one builder can produce several maps and later setter calls do
            // not change maps already built; an unset field is simply absent.
            return new HashMap<>(mEvent);
        }
    }
}
