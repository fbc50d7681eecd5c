/*
 * Gson-mapped batch of top-picked users, with creation and expiration dates held as Long numbers.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksMatches(
    @SerializedName("creationDate") val creationDate: Long,
    @SerializedName("expirationDate") val expirationDate: Long,
    @SerializedName("topPicks") val topPicks: List<TmgTopPickedUser>
)
