/*
 * Implements ViralityConfig around a ConfigContainer but reads no keys from it.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ViralityConfig

class TmgViralityConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : ViralityConfig {
}
