package io.wondrous.sns.api.tmg.live.model

/**
 * A list of broadcasts without paging, such as a user's active ones.
 */
data class TmgBroadcastsResponse(
    val broadcasts: List<TmgBroadcast> = emptyList()
)
