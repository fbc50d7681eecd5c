/*
 * A Gson model of one streamer taking part in a battle: ids, running tallies, a profile, and
 * optional top fans, gift attacks and subscription flag.
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgGiftAttack
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.topfans.TmgTopFan

/**
 * The zero defaults for winsCount, lifetimeDiamondsEarned and votes apply when the class is built
 * from Kotlin. lifetimeDiamondsEarned is a Long while the other counts are Int. For topFans and
 * attacks, absence is null rather than an empty list, so readers must handle null.
 */
data class TmgBattleStreamer(
        @SerializedName("broadcastId") val broadcastId: String,
        @SerializedName("userId") val userId: String,
        @SerializedName("streamClientId") val streamClientId: String?,
        @SerializedName("winsCount") val winsCount: Int = 0,
        @SerializedName("lifetimeDiamondsEarned") val lifetimeDiamondsEarned: Long = 0L,
        @SerializedName("votes") val votes: Int = 0,
        @SerializedName("profile") val profile: TmgProfile,
        @SerializedName("topFans") val topFans: List<TmgTopFan>?,
        @SerializedName("attacks") val attacks: List<TmgGiftAttack>?,
        @SerializedName("subscribable") val subscribable: Boolean?
)
