/*
 * Gson response model for a challenge, pairing its id and title with a TmgGoal; amountReached
 * defaults to 0 when built in Kotlin without it.
 */
package io.wondrous.sns.api.tmg.challenges.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.challenges.model.TmgGoal

data class TmgChallengesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("goal")
    val goal: TmgGoal,
    @SerializedName("amountReached")
    val amountReached: Int = 0
)
