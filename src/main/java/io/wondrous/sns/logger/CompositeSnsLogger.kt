/*
 * Lets a single logger field feed several logging sinks at once.
 */
package io.wondrous.sns.logger

import android.os.Bundle
import androidx.arch.core.util.Function
import com.meetme.util.android.Bundles

/**
 * Hands every event and exception to each of the given loggers, in list order.
 */
class CompositeSnsLogger(private val loggers: List<SnsLogger>) : SnsLogger {

    /**
     * Every overload forwards to the same overload of each logger. An empty list records nothing.
     */
    override fun track(event: SnsLoggedEvent) = loggers.forEach { it.track(event) }

    override fun track(event: SnsLoggedEvent, extras: Bundle) = loggers.forEach { it.track(event, extras) }

    override fun track(event: SnsLoggedEvent, injector: Function<Bundles.Builder, Bundles.Builder>) =
        loggers.forEach { it.track(event, injector) }

    override fun track(event: String, extras: Bundle) = loggers.forEach { it.track(event, extras) }

    override fun track(event: String, injector: Function<Bundles.Builder, Bundles.Builder>) =
        loggers.forEach { it.track(event, injector) }

    override fun track(event: String) = loggers.forEach { it.track(event) }

    /**
     * If one logger throws, forEach stops, so the loggers after it in the list miss that call.
     */
    override fun trackException(throwable: Throwable) = loggers.forEach { it.trackException(throwable) }
}
