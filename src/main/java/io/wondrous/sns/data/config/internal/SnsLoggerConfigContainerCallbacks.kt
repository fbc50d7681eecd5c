package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject

/**
 * Reports to the [SnsLogger] the config values that were found but could not be used as they are.
 * Hits and misses are normal lookups and are not logged.
 */
class SnsLoggerConfigContainerCallbacks @Inject constructor(
    private val logger: SnsLogger
) : ConfigContainer.Callbacks {

    override fun onHit(name: String, value: Any?) {
    }

    override fun onMiss(name: String, defValue: Any?) {
    }

    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        logger.trackException(
            IllegalStateException("Config \"$name\": $comment (found $actualValue, used $reconciledValue)")
        )
    }
}
