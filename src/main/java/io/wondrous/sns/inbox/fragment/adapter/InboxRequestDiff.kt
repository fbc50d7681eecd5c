/*
 * Tells the pager how to diff conversations. Rows match by sender id, and a matched row counts as
 * changed only when its last message differs.
 */
package io.wondrous.sns.inbox.fragment.adapter

import androidx.recyclerview.widget.DiffUtil

import io.wondrous.sns.data.model.sharedchat.SharedChatConversation

class InboxRequestDiff : DiffUtil.ItemCallback<SharedChatConversation>() {

    override fun areItemsTheSame(oldItem: SharedChatConversation, newItem: SharedChatConversation): Boolean {
        return oldItem.senderId == newItem.senderId
    }

    /**
     * Changes to other fields alone, such as the sender's profile, do not cause a rebind.
     */
    override fun areContentsTheSame(oldItem: SharedChatConversation, newItem: SharedChatConversation): Boolean =
        areItemsTheSame(oldItem, newItem) && oldItem.lastMessage == newItem.lastMessage

}
