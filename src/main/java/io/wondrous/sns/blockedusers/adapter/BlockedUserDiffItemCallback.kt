/*
 * DiffUtil treats two blocked-user rows as the same item when their userId matches, and rebinds a
 * row only when the objects are not equal.
 */
package io.wondrous.sns.blockedusers.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.SnsBlockedUser

class BlockedUserDiffItemCallback : DiffUtil.ItemCallback<SnsBlockedUser>() {
    override fun areItemsTheSame(oldItem: SnsBlockedUser, newItem: SnsBlockedUser) = oldItem.userId == newItem.userId
    override fun areContentsTheSame(oldItem: SnsBlockedUser, newItem: SnsBlockedUser) = oldItem == newItem
}
