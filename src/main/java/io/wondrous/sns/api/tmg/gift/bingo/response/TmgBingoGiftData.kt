/*
 * One gift entry in a bingo game; award and senderId are nullable, so the JSON may omit them or
 * send null.
 */
package io.wondrous.sns.api.tmg.gift.bingo.response

import com.google.gson.annotations.SerializedName

data class TmgBingoGiftData(
    @SerializedName("productSku")
    val productSku: String,

    @SerializedName("award")
    val award: Int?,

    @SerializedName("senderId")
    val senderId: String?,
)
