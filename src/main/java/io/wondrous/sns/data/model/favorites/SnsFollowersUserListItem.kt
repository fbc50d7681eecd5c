package io.wondrous.sns.data.model.favorites

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import java.util.Date

/**
 * A followed user or a fan, followed at [date], and whether their live notifications are on.
 */
data class SnsFollowersUserListItem(
    override val id: String,
    override val image: String?,
    override val name: String,
    override val date: Date,
    val details: SnsUserDetails,
    var areNotificationsEnabled: Boolean
) : AbsUserListItem()
