/*
 * Gson-mapped answer option, made of one id and its display text.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuestionAnswer(
    @SerializedName("answerId") val answerId: String,
    @SerializedName("answerText") val answerText: String
)
