package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

/**
 * An event that logs the hosting app; it is filled in from the app's specifics.
 *
 * @param <T> the event type, returned for chaining
 */
public interface LogApp<T> {

    T setApp(@NonNull App app);

    default void putApp(@NonNull App app) {
        setApp(app);
    }
}
