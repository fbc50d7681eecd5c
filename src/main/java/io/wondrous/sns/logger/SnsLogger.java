package io.wondrous.sns.logger;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;

import com.meetme.util.android.Bundles;

/**
 * Logging contract for the events. Each event is given either as an SnsLoggedEvent or as a raw
 * name. Custom values come either as a Bundle or from an injector that fills a Bundles.Builder.
 * The injector must not be null.
 */
public interface SnsLogger {

    /**
     * Log measurements for {@code event}
     */
    void track(SnsLoggedEvent event);

    /**
     * Log measurements for {@code event} with custom values defined by {@code extras}
     */
    void track(SnsLoggedEvent event, Bundle extras);

    /**
     * Log measurements for {@code event} using the {@code injector} to supply additional custom values
     *
     * @param event    Event to track
     * @param injector Supplier of custom parameters
     */
    void track(SnsLoggedEvent event, @NonNull Function<Bundles.Builder, Bundles.Builder> injector);


    /**
     * Log measurements for an custom event with the given {@code event} name and {@code extras}
     */
    void track(String event, Bundle extras);

    /**
     * Log measurements for an custom event with the given {@code event} name using
     * the {@code injector} to supply custom parameters
     * @param event Event to track
     * @param injector Supplier of custom parameters
     */
    void track(String event, @NonNull Function<Bundles.Builder, Bundles.Builder> injector);

    /**
     * Log measurements for a custom event with only the required parameters
     */
    void track(String event);

    /**
     * Track an exception
     */
    void trackException(Throwable throwable);

}
