package io.wondrous.sns.data.config

/**
 * Suggested streamers shown when a broadcast ends.
 */
data class SuggestionsConfig(
    val enabled: Boolean
)
