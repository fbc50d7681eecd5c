/*
 * The JSON body that creates a goal: the broadcast it belongs to, its title and its target.
 */
package io.wondrous.sns.api.tmg.goals.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget

data class CreateGoalRequest(
        @SerializedName("broadcastId") val broadcastId: String,
        @SerializedName("title") val title: String,
        @SerializedName("goal") val goal: TmgGoalTarget
)
