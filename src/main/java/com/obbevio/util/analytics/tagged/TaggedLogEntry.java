/*
 * An entry has a fixed part, copied from a typed Builder when it is built, and a mutable part
 * (user, device, user agent, timestamp) that TaggedLogger fills in before storing it. Builder
 * subclasses pass their log type to the protected constructor and inherit chainable setters. The
 * self type B lets subclass methods, such as those of RegistrationBuilder, be chained after the
 * base ones.
 */
package com.obbevio.util.analytics.tagged;

import java.util.HashMap;
import java.util.Map;

/**
 * One entry of the app's own log. The builder fills what the caller knows; the logger adds who,
 * where and when.
 */
public class TaggedLogEntry {

    public final String type;
    public final String event;
    public final String action;
    public final String itemId;
    public final String targetUserId;
    public final Map<String, String> parameters;

    public String userId;
    public String deviceId;
    public String userAgent;
    public long timestamp;

    public TaggedLogEntry(Builder<?> builder) {
        type = builder.type;
        event = builder.event;
        action = builder.action;
        itemId = builder.itemId;
        targetUserId = builder.targetUserId;
        // A copy, so parameters added to the builder after build() do not change this entry, and
        // one builder can build several entries.
        parameters = new HashMap<>(builder.parameters);
    }

    /**
     * Each subclass names the log type its entries go to.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        public final String type;
        public String event;
        public String action;
        public String itemId;
        public String targetUserId;
        public final Map<String, String> parameters = new HashMap<>();

        protected Builder(String type) {
            this.type = type;
        }

        public B event(String event) {
            this.event = event;
            // The unchecked cast holds when a subclass names itself as B, as RegistrationBuilder
            // does; a subclass naming another builder type would fail with a ClassCastException at
            // the caller.
            return (B) this;
        }

        public B event(String event, LogAction action) {
            this.event = event;
            // Stores the action's toString text, so LogAction.CLICK gives "click"; a null action
            // throws a NullPointerException.
            this.action = action.toString();
            return (B) this;
        }

        public B action(String action) {
            this.action = action;
            return (B) this;
        }

        public B itemId(String itemId) {
            this.itemId = itemId;
            return (B) this;
        }

        public B targetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
            return (B) this;
        }

        public B parameter(String name, String value) {
            // Putting the same name again replaces the earlier value.
            parameters.put(name, value);
            return (B) this;
        }

        public TaggedLogEntry build() {
            return new TaggedLogEntry(this);
        }
    }
}
