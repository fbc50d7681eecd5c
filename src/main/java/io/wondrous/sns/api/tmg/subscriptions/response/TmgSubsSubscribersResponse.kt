package io.wondrous.sns.api.tmg.subscriptions.response

import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriber

/**
 * A page of a streamer's subscribers; [nextCursor] is null on the last page, [total] counts them
 * all.
 */
data class TmgSubsSubscribersResponse(
    val items: List<TmgSubscriber>,
    val nextCursor: String?,
    val total: Long?
)
