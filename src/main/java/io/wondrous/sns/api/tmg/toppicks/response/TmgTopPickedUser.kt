/*
 * Gson-mapped entry for one top-picked user, holding a matched-questions count, a list of answers
 * and a profile.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

data class TmgTopPickedUser(
    @SerializedName("questionsMatched") val questionsMatched: Int,
    @SerializedName("answers") val answers: List<TmgTopPicksAnswer>,
    @SerializedName("profile") val profile: TmgProfile
)
