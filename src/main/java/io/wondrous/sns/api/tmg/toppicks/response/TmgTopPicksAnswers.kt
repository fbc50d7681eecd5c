/*
 * Gson wrapper that reads a list of answers from the JSON key answers.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksAnswers(
    @SerializedName("answers") val answers: List<TmgTopPicksAnswer>
)
