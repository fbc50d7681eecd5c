/*
 * Shared constants: CACHE_DURATION_MILLIS is five minutes, 300000 ms, and the nested interfaces
 * declare nothing.
 */
package com.obbevio.util;

import java.util.concurrent.TimeUnit;

public final class Constants {

    public static final long CACHE_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(5);

    public interface ServiceResult {
    }

    public interface DeviceActivity {
    }

    public interface Arguments {
    }

    public interface Intents {
    }
}
