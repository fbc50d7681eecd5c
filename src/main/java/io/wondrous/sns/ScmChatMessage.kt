/*
 * Wraps a server chat or gift message as one participant chat line. Every public constructor
 * funnels into the private one, which keeps the text, participant, creation date and options. The
 * text is shown as the message, and the rank comes from the options. The open hooks (gift URL,
 * decoration, gift display, text colour) are off in this base, for subclasses to turn on. The
 * highlight flag is the only state that changes after construction.
 */
package io.wondrous.sns

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import java.util.Date

/**
 * A participant's line in the live chat, made from a chat or gift message of the server and the
 * options it is shown with.
 */
open class ScmChatMessage private constructor(
    private val text: String?,
    override val participant: SnsChatParticipant,
    override val date: Date,
    val chatMessageOptions: ChatMessageOptions
) : ParticipantChatMessage {

    /**
     * Passes the server's own text to the constructor below, which takes the participant and date
     * from the message.
     */
    constructor(message: SnsChatMessage, chatMessageOptions: ChatMessageOptions) :
        this(message, message.text, chatMessageOptions)

    /**
     * Shows [messageText] in place of the server's text, for the notices the app words itself.
     */
    constructor(message: SnsChatMessage, messageText: String?, chatMessageOptions: ChatMessageOptions) :
        this(messageText, message.participant, message.createdAt, chatMessageOptions)

    /**
     * Gift lines take their text, participant and time straight from the gift message.
     */
    constructor(message: SnsGiftMessage, chatMessageOptions: ChatMessageOptions) :
        this(message.text, message.participant, message.createdAt, chatMessageOptions)

    /**
     * Starts false and changes only through setHighlighted, so a new line is never highlighted.
     */
    private var highlighted = false

    override val message: String?
        get() = text

    override val isPinned = false

    override val icon: Int = 0

    override val nameColor: Int = R.color.sns_broadcast_name

    override val followedMessageColor: Int = R.color.sns_broadcast_followed_msg

    open val messageTextColor: Int = android.R.color.white

    /**
     * Read from the options on each call, so it follows whatever those options return.
     */
    override fun getBotwRank(): BotwRank = chatMessageOptions.botwRank

    override fun isHighlighted() = highlighted

    override fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    open fun getGiftUrl(): String? = null

    open fun shouldDecorateMessage() = false

    open fun decorateMessage(decorateMessage: Boolean) {
    }

    open fun showGift() = false

    /**
     * Asks the participant rather than this message, so every line by that participant agrees.
     */
    open fun hasSentGift() = participant.hasSentGift()
}
