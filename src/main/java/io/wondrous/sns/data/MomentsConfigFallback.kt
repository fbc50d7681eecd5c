/*
 * Supplies a default TmgMomentsConfig for any error, so a failed moments-config load still yields
 * a config.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.config.MomentsConfig
import io.wondrous.sns.data.config.internal.TmgMomentsConfig

/**
 * Fallbacks on exception.
 */
internal object MomentsConfigFallback : (Throwable) -> MomentsConfig {
    override fun invoke(it: Throwable) = TmgMomentsConfig()
}
