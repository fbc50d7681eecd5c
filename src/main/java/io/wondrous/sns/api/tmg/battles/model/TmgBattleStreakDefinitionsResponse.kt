/*
 * A Gson wrapper holding the list of streak milestones under "milestones".
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName

data class TmgBattleStreakDefinitionsResponse(
    @SerializedName("milestones") val milestones: List<TmgBattleStreakDefinition>
)
