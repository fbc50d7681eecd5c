/*
 * Body of updateAnswers, which Gson writes as an object holding an answers array.
 */
package io.wondrous.sns.api.tmg.toppicks.request

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuizPost(
    @SerializedName("answers")
    val answers: List<TmgTopPicksQuestionAnswerPost>
)
