package io.wondrous.sns.logger.perf

/**
 * Traces how long the library's screens and steps take; the host app may give one.
 */
interface SnsPerformanceTracer {

    /**
     * The tracer used when the host app gives none: it records nothing.
     */
    object NoOp : SnsPerformanceTracer
}
