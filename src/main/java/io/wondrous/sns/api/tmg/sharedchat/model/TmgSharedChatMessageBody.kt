package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * The message's body as a JSON tree, whatever its kind; an unsupported message's body as it came.
 */
val TmgSharedChatMessage.body: JsonElement
    get() = when (this) {
        is TmgTextSharedChatMessage -> Gson().toJsonTree(body)
        is TmgPhotoSharedChatMessage -> Gson().toJsonTree(body)
        is TmgGiftSharedChatMessage -> Gson().toJsonTree(body)
        is TmgUnsupportedSharedChatMessage -> body
    }
