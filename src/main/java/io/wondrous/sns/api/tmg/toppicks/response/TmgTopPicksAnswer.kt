/*
 * Gson-mapped answer entry that pairs a question id and text with an answer id and text.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksAnswer(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("questionText") val questionText: String,
    @SerializedName("answerId") val answerId: String,
    @SerializedName("answerText") val answerText: String
)
