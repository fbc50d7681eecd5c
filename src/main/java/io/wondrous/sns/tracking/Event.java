/*
 * Models a tracking event as a string-keyed map holding the event name, a creation time in
 * milliseconds, optional business and build-type entries, and a nested payload created on first
 * use. The self type T lets the copy helpers return the subclass for chaining. fillFrom adds app
 * and device blocks only when the subclass implements LogApp or LogDevice.
 */
package io.wondrous.sns.tracking;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.meetme.util.android.Preconditions;

import io.wondrous.sns.SnsAppSpecifics;

import java.util.Map;
import java.util.Objects;

/**
 * T should be the concrete subclass. copy and copyPayload return this with an unchecked cast to T,
 * so a subclass that declares the wrong T fails only where the result is used as T.
 */
public abstract class Event<T extends Event> implements Properties {

    private static final String KEY_BUSINESS_ID = "business";
    private static final String KEY_EVENT = "event";

    private Map<String, Object> properties;

    /**
     * A null name throws NullPointerException before any entry is stored. The timestamp comes from
     * System.currentTimeMillis at construction.
     */
    public Event(@NonNull String eventName) {
        properties = new ArrayMap<>();
        if (eventName == null) {
            throw new NullPointerException("name is required");
        }
        put(KEY_EVENT, eventName);
        put("eventTime", System.currentTimeMillis());
    }

    /**
     * Empty hook for subclasses to override; the base event copies nothing.
     */
    public void copyPayload(@NonNull Event event) {
    }

    /**
     * Utility to copy items to the payload
     */
    public final T copyPayload(@NonNull Event event, @NonNull String key) {
        return copyPayload(event, key, key);
    }

    /**
     * Utility to copy payload items to the payload with different keys
     */
    public final T copyPayload(@NonNull Event event, @NonNull String sourceKey, @NonNull String destKey) {
        // Reading the source event's payload creates and stores an empty Payload in that event if
        // it had none, so copying can change the source. A missing value is skipped, and the
        // destination key keeps its old value.
        Object value = event.getPayload().getProperties().get(sourceKey);
        if (value != null) {
            putPayload(destKey, value);
        }
        return (T) this;
    }

    /**
     * Sets a value in the payload
     * @param key The key in the payload map
     * @param value The value
     */
    public void putPayload(@NonNull String key, @NonNull Object value) {
        getPayload().put(key, value);
    }

    /**
     * Utility to copy items to the root
     */
    public final T copy(@NonNull Event event, @NonNull String key) {
        // Reads the other event's root map directly; a missing key leaves this event unchanged.
        Object value = event.properties.get(key);
        if (value != null) {
            put(key, value);
        }
        return (T) this;
    }

    @NonNull
    public String getEventName() {
        Object eventName = properties.get(KEY_EVENT);
        Preconditions.checkNotNull(eventName, "Missing event name");
        return (String) eventName;
    }

    @NonNull
    public String getBusinessId() {
        // Until fillFrom has run, or the business key has been put, this entry is absent and
        // Preconditions.checkNotNull receives null.
        Object businessId = properties.get(KEY_BUSINESS_ID);
        Preconditions.checkNotNull(businessId, "Missing businessId");
        return (String) businessId;
    }

    public void fillFrom(SnsAppSpecifics specifics) {
        io.wondrous.sns.data.model.AppDefinition appDefinition = specifics.getAppDefinition();
        put(KEY_BUSINESS_ID, appDefinition.getBusinessId());
        // The type is "internal" when the specifics report debugging, otherwise "release".
        put("type", specifics.isDebugging() ? "internal" : "release");
        if (this instanceof LogApp) {
            LogApp logApp = (LogApp) this;
            logApp.putApp(new App(appDefinition.getAppName(), appDefinition.getAppVersion(), appDefinition.getAppId()));
        }
        if (this instanceof LogDevice) {
            LogDevice logDevice = (LogDevice) this;
            // The OS label joins "android " and Build.VERSION.RELEASE; for example, a device
            // reporting release "13" gives "android 13".
            logDevice.putDevice(new Device("android", "android " + Build.VERSION.RELEASE, Build.BRAND, Build.MODEL));
        }
    }

    @Override
    @NonNull
    public Map<String, Object> getProperties() {
        return properties;
    }

    private Payload getPayload() {
        // Created on first access, so events that never touch the payload have no "payload" key. A
        // non-Payload value stored under that key through put makes this cast throw
        // ClassCastException.
        Payload payload = (Payload) properties.get("payload");
        if (payload == null) {
            payload = new Payload();
            properties.put("payload", payload);
        }
        return payload;
    }

    @Override
    public void put(@NonNull String key, @NonNull Object value) {
        // A null key or value throws NullPointerException here instead of reaching the map.
        properties.put(Objects.requireNonNull(key), Objects.requireNonNull(value));
    }

    @Override
    @NonNull
    public String toString() {
        return "Event{" + properties + "}";
    }
}
