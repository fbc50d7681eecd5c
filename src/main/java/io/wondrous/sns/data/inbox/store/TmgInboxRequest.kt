/*
 * Room entity holding one inbox request per conversation: conversationId is the primary key, so
 * each conversation has at most one row, and senderId is the column InboxRequestWithMember matches
 * against TmgMember.COL_ID to attach the sender.
 */
package io.wondrous.sns.data.inbox.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import java.util.Date

// senderId refers to member id of sender
@Entity
@TypeConverters
data class TmgInboxRequest (
    @ColumnInfo
    @PrimaryKey
    val conversationId: String,

    @ColumnInfo
    val conversationName: String,

    @ColumnInfo
    val senderId: String,

    @ColumnInfo
    val lastMessage: TmgSharedChatMessage,

    @ColumnInfo
    val lastMessageTimeStamp: Date
) {
    companion object {
        const val TABLE_NAME = "inbox_requests"
    }
}
