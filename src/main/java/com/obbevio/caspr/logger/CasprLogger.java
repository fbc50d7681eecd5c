/*
 * Process-wide hook for logging throwables: log forwards to the Logger given to setInstance, or to
 * a no-op when none is set.
 */
package com.obbevio.caspr.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CasprLogger {
    public interface Logger {
        void log(@NonNull Throwable throwable);
    }

    @Nullable
    private static Logger sInstance;

    private static final Logger NOOP = new Logger() {
        @Override
        public void log(@NonNull Throwable throwable) {
        }
    };

    @NonNull
    public static Logger getInstance() {
        // Reading the field once into a local keeps a concurrent setInstance(null) from making the
        // null check and the return see different values.
        Logger instance = sInstance;
        return instance == null ? NOOP : instance;
    }

    public static void log(@NonNull Throwable throwable) {
        getInstance().log(throwable);
    }

    public static void setInstance(@Nullable Logger logger) {
        sInstance = logger;
    }
}
