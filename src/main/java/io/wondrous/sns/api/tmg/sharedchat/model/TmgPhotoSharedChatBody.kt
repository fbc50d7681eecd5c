/*
 * A photo message's body, which Gson writes as {"photoUrl":…}.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgPhotoSharedChatBody(
    @SerializedName("photoUrl") val photoUrl: String
) : TmgSharedChatBody()
