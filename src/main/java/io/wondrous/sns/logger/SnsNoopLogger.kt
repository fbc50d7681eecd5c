package io.wondrous.sns.logger

import android.os.Bundle
import androidx.arch.core.util.Function
import com.meetme.util.android.Bundles
import internal.sns.common.logger.LoggerDefaults

/**
 * A logger that records nothing. The Bundle, event-object and exception overloads have empty
 * bodies, and the remaining overloads hand off to LoggerDefaults, passing this logger.
 */
object SnsNoopLogger : SnsLogger {
    override fun track(event: SnsLoggedEvent) {
    }

    override fun track(event: SnsLoggedEvent, params: Bundle) {
    }

    override fun track(event: SnsLoggedEvent, injector: Function<Bundles.Builder, Bundles.Builder>) =
        LoggerDefaults.`$default$track`(this, event, injector)

    override fun track(event: String) = LoggerDefaults.`$default$track`(this, event)

    override fun track(event: String, extras: Bundle) = LoggerDefaults.`$default$track`(this, event, extras)

    override fun track(event: String, injector: Function<Bundles.Builder, Bundles.Builder>) =
        LoggerDefaults.`$default$track`(this, event, injector)

    /**
     * Reported exceptions are discarded without being logged or rethrown.
     */
    override fun trackException(t: Throwable) {
    }

}
