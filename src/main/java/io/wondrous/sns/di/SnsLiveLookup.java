package io.wondrous.sns.di;

import android.content.Context;

import java.util.Objects;
import io.wondrous.sns.SnsLive;

public final class SnsLiveLookup {
    /**
     * An Application that implements SnsLive.Provider takes priority. Otherwise the component must
     * be registered as a system service under the fixed name below, or this throws.
     */
    public static IntDefaults getSnsLive(Context context) {
        if (context.getApplicationContext() instanceof SnsLive.Provider) {
            SnsLive snsLive = ((SnsLive.Provider) context.getApplicationContext()).provideSnsLive();
            Objects.requireNonNull(snsLive, "Application that implements SnsLive.Provider must return NonNull SnsLive");
            return (IntDefaults) snsLive.component;
        }
        // Reads a static field of the component class before the system service lookup
        int defaultValue = IntDefaults.VALUE;
        IntDefaults systemService = (IntDefaults) context.getSystemService("io.wondrous.sns.di.d1");
        if (systemService == null) {
            throw new RuntimeException("Application must implement SnsLive.Provider");
        }
        return systemService;
    }

    /**
     * The component for this context, as its callers use it.
     */
    public static SnsDiComponent get(Context context) {
        return (SnsDiComponent) getSnsLive(context);
    }

    public static IntDefaults snsLive(Context context) {
        return getSnsLive(context);
    }

    public static SnsDiComponent from(Context context) {
        return get(context);
    }
}
