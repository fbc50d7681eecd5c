package io.wondrous.sns.data.model.announcement

import io.wondrous.sns.data.model.TmgUserId

/**
 * A banner for a streamer's ([createdBy]) next show, from [startTime] to [endTime].
 */
data class ShowAnnouncement(
    val id: String,
    val bannerPhotoUrl: String,
    val startTime: Long,
    val endTime: Long,
    val createdBy: TmgUserId,
    val webLink: String
) : Announcement()
