package io.wondrous.sns.api.tmg.scheduledshows.response

import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShow

/**
 * One page of scheduled shows; [nextCursor] is null on the last page.
 */
data class TmgScheduledShowsResponse(
    val items: List<TmgScheduledShow>,
    val nextCursor: String?
)
