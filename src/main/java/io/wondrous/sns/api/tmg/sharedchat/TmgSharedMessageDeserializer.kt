/*
 * Chooses which concrete shared-chat message type Gson builds by checking which key the JSON
 * "body" object holds. It then hands the whole message back to the Gson context as that type.
 * Bodies with no known key become the unsupported type.
 */
package io.wondrous.sns.api.tmg.sharedchat

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnsupportedSharedChatMessage

import java.lang.reflect.Type

class TmgSharedMessageDeserializer : JsonDeserializer<TmgSharedChatMessage> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TmgSharedChatMessage {
        // If "body" is absent, this is null; if it is not an object, asJsonObject throws. Either
        // case fails the whole parse.
        val body = json.asJsonObject.get("body").asJsonObject
        return when {
            // Keys are tested in order, so a body with both "text" and "photoUrl" becomes a text
            // message.
            body.has("text") -> context.deserialize<TmgTextSharedChatMessage>(json, TmgTextSharedChatMessage::class.java)
            body.has("photoUrl") -> context.deserialize<TmgPhotoSharedChatMessage>(json, TmgPhotoSharedChatMessage::class.java)
            body.has("giftId") -> context.deserialize<TmgGiftSharedChatMessage>(json, TmgGiftSharedChatMessage::class.java)
            else -> context.deserialize<TmgUnsupportedSharedChatMessage>(json, TmgUnsupportedSharedChatMessage::class.java)
        }
    }
}
