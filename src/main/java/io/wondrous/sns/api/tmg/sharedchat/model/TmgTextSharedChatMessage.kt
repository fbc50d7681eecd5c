/*
 * Shared-chat message built whenever its body has a "text" key.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgTextSharedChatMessage(
    @SerializedName("body") val body: TmgTextSharedChatBody
) : TmgSharedChatMessage()
