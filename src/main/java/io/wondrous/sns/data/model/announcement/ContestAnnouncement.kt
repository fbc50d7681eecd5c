package io.wondrous.sns.data.model.announcement

/**
 * A banner for a contest, with its landing page.
 */
data class ContestAnnouncement(
    val id: String,
    val imageUrl: String,
    val streamerUserId: String,
    val webLandingPageUrl: String
) : Announcement()
