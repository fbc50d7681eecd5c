package io.wondrous.sns.data.config

/**
 * Holds a single on/off flag for the stream description.
 */
data class StreamDescriptionConfig(
    val enabled: Boolean
)
