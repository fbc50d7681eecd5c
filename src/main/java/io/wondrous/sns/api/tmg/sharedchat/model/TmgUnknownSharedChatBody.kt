package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.JsonElement

/**
 * A body of a kind this version does not know, kept as the server sent it.
 */
data class TmgUnknownSharedChatBody(
    val json: JsonElement
) : TmgSharedChatBody()
