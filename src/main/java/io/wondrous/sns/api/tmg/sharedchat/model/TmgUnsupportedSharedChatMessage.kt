/*
 * Fallback for bodies with no recognised key, which keeps the body as raw, untyped JSON.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class TmgUnsupportedSharedChatMessage(
    @SerializedName("body") val body: JsonElement
) : TmgSharedChatMessage()
