package io.wondrous.sns.data.model.announcement

/**
 * A banner for a streamer's ([createdBy]) next show, from [startTime] to [endTime].
 */
data class ShowAnnouncement(
    val id: String,
    val bannerPhotoUrl: String,
    val startTime: Long,
    val endTime: Long,
    val createdBy: String,
    val webLink: String
) : Announcement()
