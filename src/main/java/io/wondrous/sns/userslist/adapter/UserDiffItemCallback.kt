/*
 * Treats two user list items as the same row when their ids match, and as unchanged only when the
 * items are equal.
 */
package io.wondrous.sns.userslist.adapter

import androidx.recyclerview.widget.DiffUtil

import io.wondrous.sns.data.model.userslist.AbsUserListItem

open class UserDiffItemCallback<U : AbsUserListItem> : DiffUtil.ItemCallback<U>() {
    override fun areItemsTheSame(oldItem: U, newItem: U) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: U, newItem: U) = oldItem == newItem
}
