/*
 * Request body for creating a challenge, written by Gson with broadcastId, title and a nested goal
 * object.
 */
package io.wondrous.sns.api.tmg.challenges.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.challenges.model.TmgGoal

data class CreateChallengeRequest(
        @SerializedName("broadcastId") val broadcastId: String,
        @SerializedName ("title") val title: String,
        @SerializedName ("goal") val goal: TmgGoal
)
