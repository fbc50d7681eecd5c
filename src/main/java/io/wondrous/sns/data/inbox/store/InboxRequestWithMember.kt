package io.wondrous.sns.data.inbox.store

import androidx.room.Embedded
import androidx.room.Relation
import io.wondrous.sns.data.common.TmgMember

/**
 * Inbox request joined with its sender member
 */
data class InboxRequestWithMember(
    @Embedded
    val request : TmgInboxRequest,

    @Relation(parentColumn = "senderId", entityColumn = TmgMember.COL_ID)
    val sender : TmgMember
)
