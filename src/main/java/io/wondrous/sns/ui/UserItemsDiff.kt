package io.wondrous.sns.ui

import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.userslist.adapter.UserDiffItemCallback

/**
 * Follower rows are matched by id; a changed field, such as the notifications flag, rebinds the row.
 */
class UserItemsDiff : UserDiffItemCallback<SnsFollowersUserListItem>()
