package io.wondrous.sns.data.events.model

/**
 * Ties an event to what led to it: the correlation id and its source.
 */
data class SnsEventCorrelationInfo(
    val id: String?,
    val source: String?
)
