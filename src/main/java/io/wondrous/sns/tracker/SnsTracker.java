package io.wondrous.sns.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;

import com.meetme.util.android.Bundles;

import internal.sns.common.logger.LoggerDefaults;

import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.tracking.EventItem;
import io.wondrous.sns.tracking.redshift.Redshift;

import java.util.List;

/**
 * Base tracker whose methods do nothing by default. Subclasses override only what they handle.
 */
public abstract class SnsTracker implements SnsLogger {

    /**
     * Sends a set of analytical events to the underlying tracker implementation.
     * <p>
     * By default, this implementation does nothing, but subclasses should override to do
     * something useful.
     *
     * @param events Redshift wrapping the set of events to be sent.
     */
    @Deprecated
    public void sendEvents(@NonNull Redshift events, @NonNull List<EventItem> eventItems) {
    }

    @Override
    public void track(@NonNull SnsLoggedEvent event) {
        // Forwards with an empty bundle, so a subclass that overrides only the two-argument form
        // also receives the plain calls.
        track(event, Bundle.EMPTY);
    }

    /**
     * Logs an analytical event along with some parameters.
     * <p>
     * By default, this implementation does nothing.
     *
     * @param event  Symbolic representation of the event to be logged.
     * @param bundle Bundle instance with parameters.
     */
    @Override
    public void track(@NonNull SnsLoggedEvent event, @NonNull Bundle bundle) {
    }

    @Override
    public void track(SnsLoggedEvent event, @NonNull Function<Bundles.Builder, Bundles.Builder> function) {
        // The builder and string forms go through LoggerDefaults with this tracker, so they end up
        // in this class's own overrides.
        LoggerDefaults.$default$track(this, event, function);
    }

    @Override
    public void track(String event) {
        LoggerDefaults.$default$track(this, event);
    }

    @Override
    public void track(String event, Bundle bundle) {
        LoggerDefaults.$default$track(this, event, bundle);
    }

    @Override
    public void track(String event, @NonNull Function<Bundles.Builder, Bundles.Builder> function) {
        LoggerDefaults.$default$track(this, event, function);
    }

    /**
     * A tracker that hands every event and exception to the given logger.
     */
    public static SnsTracker wrap(@NonNull SnsLogger logger) {
        return new SnsTracker() {
            @Override
            public void track(@NonNull SnsLoggedEvent event) {
                logger.track(event);
            }

            @Override
            public void track(@NonNull SnsLoggedEvent event, @NonNull Bundle bundle) {
                logger.track(event, bundle);
            }

            @Override
            public void trackException(@NonNull Throwable t) {
                logger.trackException(t);
            }
        };
    }

    /**
     * Exceptions are dropped unless a subclass overrides this.
     */
    @Override
    public void trackException(@NonNull Throwable t) {
    }
}
