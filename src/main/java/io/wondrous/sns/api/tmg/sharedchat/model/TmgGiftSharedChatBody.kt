/*
 * A gift message's body, which Gson writes as {"giftId":…}.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgGiftSharedChatBody(
    @SerializedName("giftId") val giftId: String
) : TmgSharedChatBody()
