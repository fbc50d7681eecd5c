package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer

/**
 * The client events section of the remote config; ClientEventsConfig reads nothing from it yet.
 */
class TmgClientEventsConfig(private val config: ConfigContainer = EmptyConfigContainer()) : ClientEventsConfig
