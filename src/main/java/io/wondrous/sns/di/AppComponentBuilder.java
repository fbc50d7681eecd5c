/*
 * Carries five publicly writable fields for an image loader, the application, a tracker, a
 * performance tracer and app specifics. Nothing shown here sets them.
 */
package io.wondrous.sns.di;

import android.app.Application;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.tracker.SnsTracker;

public final class AppComponentBuilder {
    public SnsImageLoader sdkModule;

    public Application application;

    public SnsTracker featureFlags;

    public SnsPerformanceTracer performanceTracer;

    public SnsAppSpecifics appSpecifics;

    /**
     * The int argument is ignored. It only gives callers public access to the private constructor.
     */
    public AppComponentBuilder(int i) {
        this();
    }

    private AppComponentBuilder() {
    }
}
