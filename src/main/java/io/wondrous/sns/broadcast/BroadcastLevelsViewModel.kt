package io.wondrous.sns.broadcast

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.userids.UserIds

/**
 * Key pairs the network user id with the social network's name.
 */
private fun getUserKey(details: SnsUserDetails): String = UserIds.create(details.networkUserId, details.socialNetwork.name)
