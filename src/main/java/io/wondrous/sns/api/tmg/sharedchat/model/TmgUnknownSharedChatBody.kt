package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.JsonElement

/**
 * A body of a kind this version does not know, kept as the server sent it; its text is that JSON.
 */
data class TmgUnknownSharedChatBody(
    val json: JsonElement
) : TmgSharedChatBody() {

    override fun toString(): String = json.toString()
}
