package io.wondrous.sns.logger

import android.os.Bundle

/**
 * Discards every event and exception.
 */
object SnsNoopLogger : SnsLogger {
    override fun track(event: SnsEvent) {
    }

    override fun track(event: SnsEvent, params: Bundle) {
    }

    override fun trackException(t: Throwable) {
    }

}
