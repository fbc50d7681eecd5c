package io.wondrous.sns.data.model.announcement

/**
 * A banner that opens [webLink].
 */
data class WebLinkAnnouncement(
    val id: String,
    val bannerPhotoUrl: String,
    val webLink: String
) : Announcement()
