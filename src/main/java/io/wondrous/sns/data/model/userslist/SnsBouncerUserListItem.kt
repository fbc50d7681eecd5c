package io.wondrous.sns.data.model.userslist

import io.wondrous.sns.data.model.SnsUserDetails
import java.util.Date

/**
 * A bouncer of the current user's broadcasts, made a bouncer at [date].
 */
data class SnsBouncerUserListItem(
    override val id: String,
    override val image: String?,
    override val name: String,
    override val date: Date,
    val details: SnsUserDetails
) : AbsUserListItem()
