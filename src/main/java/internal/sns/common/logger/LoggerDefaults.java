package internal.sns.common.logger;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;

import com.meetme.util.android.Bundles;

import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.logger.SnsLogger;

/**
 * Default bodies of the {@link SnsLogger} forms that take a raw event name or a builder injector.
 * Each one builds the event or the bundle and hands it on to the logger's own event forms.
 */
public final class LoggerDefaults {

    private LoggerDefaults() {
    }

    public static void $default$track(SnsLogger logger, SnsLoggedEvent event,
            @NonNull Function<Bundles.Builder, Bundles.Builder> injector) {
        logger.track(event, injector.apply(Bundles.builder()).build());
    }

    public static void $default$track(SnsLogger logger, String event) {
        logger.track(named(event));
    }

    public static void $default$track(SnsLogger logger, String event, Bundle extras) {
        logger.track(named(event), extras);
    }

    public static void $default$track(SnsLogger logger, String event,
            @NonNull Function<Bundles.Builder, Bundles.Builder> injector) {
        logger.track(named(event), injector.apply(Bundles.builder()).build());
    }

    /** A custom event whose name and symbol are the given name. */
    private static SnsLoggedEvent named(String name) {
        return new SnsLoggedEvent() {
            @Override
            public String getEventName() {
                return name;
            }

            @Override
            public String getSymbol() {
                return name;
            }
        };
    }
}
