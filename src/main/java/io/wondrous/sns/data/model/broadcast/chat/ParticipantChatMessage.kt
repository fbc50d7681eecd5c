package io.wondrous.sns.data.model.broadcast.chat

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.SnsChatParticipant
import java.util.Date

/**
 * A chat message sent by a participant of the broadcast, drawn with the participant's name, icon
 * and rank.
 */
interface ParticipantChatMessage : ChatMessage {

    val participant: SnsChatParticipant

    val date: Date

    val isPinned: Boolean

    @get:DrawableRes
    val icon: Int

    @get:ColorRes
    val nameColor: Int

    @get:ColorRes
    val followedMessageColor: Int

    /**
     * The message of a banned participant is shown as banned.
     */
    val isBanned: Boolean
        get() = participant.isBanned

    fun getBotwRank(): BotwRank

    fun isHighlighted(): Boolean

    fun setHighlighted(highlighted: Boolean)
}
