/*
 * Wraps a SnsChatMessage as a ParticipantChatMessage for a treasure-drop chat entry. Date and
 * participant are read from the wrapped message on each access, text and rank are fixed when it is
 * built, and the icon and colours are constant resources.
 */
package io.wondrous.sns

import androidx.annotation.DrawableRes
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import java.util.Date

class TreasureDropChatMessage(
    private val snsChatMessage: SnsChatMessage,
    private var messageText: String?,
    private val botwRank: BotwRank) : ParticipantChatMessage {

    /**
     * Starts false and is the only state that changes, through setHighlighted.
     */
    private var highlighted: Boolean = false

    override val isPinned = false

    override val date: Date
        get() = snsChatMessage.createdAt

    override val participant: SnsChatParticipant
        get() = snsChatMessage.participant

    override fun isHighlighted() = highlighted

    @get:DrawableRes
    override val icon: Int
        get() = R.drawable.sns_tchest_inchat

    override val message: String?
        get() = messageText

    override val nameColor: Int
        get() = R.color.sns_broadcast_name

    override val followedMessageColor: Int
        get() = R.color.sns_broadcast_followed_msg

    override fun getBotwRank() = botwRank

    override fun toString() = snsChatMessage.toString()

    override fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }
}
