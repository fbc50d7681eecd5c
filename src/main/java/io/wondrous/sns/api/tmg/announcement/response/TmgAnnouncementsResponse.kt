package io.wondrous.sns.api.tmg.announcement.response

import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement

/**
 * One page of announcements; [nextCursor] is null on the last page.
 */
data class TmgAnnouncementsResponse(
    val items: List<TmgAnnouncement>,
    val nextCursor: String?
)
