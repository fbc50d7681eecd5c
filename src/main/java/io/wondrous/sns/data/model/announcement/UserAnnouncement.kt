package io.wondrous.sns.data.model.announcement

/**
 * A banner for a user ([createdBy]).
 */
data class UserAnnouncement(
    val id: String,
    val bannerPhotoUrl: String,
    val createdBy: String
) : Announcement()
