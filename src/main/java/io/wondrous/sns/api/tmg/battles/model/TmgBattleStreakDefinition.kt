/*
 * A Gson model for one streak milestone: a number and its animation.
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName

data class TmgBattleStreakDefinition(
    @SerializedName("number") val number: Int,
    @SerializedName("animation") val animation: String
)
