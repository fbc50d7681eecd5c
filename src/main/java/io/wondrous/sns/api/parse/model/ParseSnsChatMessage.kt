package io.wondrous.sns.api.parse.model

import io.wondrous.sns.data.model.DataSnsChat
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftAward
import io.wondrous.sns.data.model.SnsGiftMessage
import java.util.Date

/**
 * A message of a broadcast's chat as the Parse server keeps it (class `SnsChatMessage`): a text
 * or, with a `giftAward`/product, a gift; its sender in the `participant` field.
 */
class ParseSnsChatMessage(fields: Map<String, Any?>) : ParseDataObject(fields), SnsChatMessage, SnsGiftMessage {

    override fun getName(): String = string("chatName").orEmpty()

    override fun getText(): String = string("text").orEmpty()

    override fun getType(): String? = string("type")

    override fun getClassification(): String? = string("classification")

    override fun getSenderNetworkUserId(): String? = string("senderNetworkUserId")

    override fun getSourceGroupName(): String? = string("sourceGroupName")

    override fun getDestinationUserId(): String? = string("destinationUserId")

    override fun getChat(): SnsChat = DataSnsChat(getName(), false)

    override fun getParticipant(): SnsChatParticipant = obj("participant") { ParseSnsChatParticipant(it) } ?: ParseSnsChatParticipant(emptyMap())

    /** Gifts from the Parse server carry no award source. */
    override fun getGiftAward(): SnsGiftAward? = null

    override fun getCreatedAt(): Date = date("createdAt") ?: Date(0)
}
