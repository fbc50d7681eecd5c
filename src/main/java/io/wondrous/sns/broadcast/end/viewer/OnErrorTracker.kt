/*
 * Passes each error it receives to the injected logger's trackException and returns nothing.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.logger.SnsLogger

internal class OnErrorTracker(private val logger: SnsLogger) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logger.trackException(e)
    }
}
