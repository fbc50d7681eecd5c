/*
 * Shared-chat message built when its body has "photoUrl" but no "text".
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgPhotoSharedChatMessage(
    @SerializedName("body") val body: TmgPhotoSharedChatBody
) : TmgSharedChatMessage()
