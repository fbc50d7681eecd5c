/*
 * Shared-chat message built when its body has a "giftId" key.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgGiftSharedChatMessage(
    @SerializedName("body") val body: TmgGiftSharedChatBody
) : TmgSharedChatMessage()
