/*
 * Gson model of one date entry, holding a creation time as a Long, a claimed flag, and user info
 * read from "userInfo".
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightData(
    @SerializedName("createdDate")
    val createdDate: Long,

    @SerializedName("isClaimed")
    val isClaimed: Boolean,

    @SerializedName("userInfo")
    val user: TmgDateUser
)
