package io.wondrous.sns.data.model.announcement

import io.wondrous.sns.data.model.TmgUserId

/**
 * A banner for a user ([createdBy]).
 */
data class UserAnnouncement(
    val id: String,
    val bannerPhotoUrl: String,
    val createdBy: TmgUserId
) : Announcement()
