package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

/**
 * An event that logs the device; it is filled in from the build's values.
 *
 * @param <T> the event type, returned for chaining
 */
public interface LogDevice<T> {

    T setDevice(@NonNull Device device);

    default void putDevice(@NonNull Device device) {
        setDevice(device);
    }
}
