package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

/**
 * A message of a shared (private) chat as the api sends it: who sent it and when (epoch
 * seconds); each subclass carries its own kind of body, which [type] names.
 */
sealed class TmgSharedChatMessage {

    @SerializedName("id")
    val id: String = ""

    @SerializedName("senderId")
    val senderId: String = ""

    @SerializedName("timestamp")
    val timeStampInSeconds: Long = 0

    val type: TmgSharedMessageType
        get() = when (this) {
            is TmgTextSharedChatMessage -> TmgSharedMessageType.TEXT
            is TmgPhotoSharedChatMessage -> TmgSharedMessageType.PHOTO
            is TmgGiftSharedChatMessage -> TmgSharedMessageType.GIFT
            is TmgUnsupportedSharedChatMessage -> TmgSharedMessageType.UNSUPPORTED
        }
}
