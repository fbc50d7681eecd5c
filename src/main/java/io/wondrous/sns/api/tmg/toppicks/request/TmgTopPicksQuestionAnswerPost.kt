/*
 * One quiz answer for the server, pairing an answer id with its question id.
 */
package io.wondrous.sns.api.tmg.toppicks.request

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuestionAnswerPost(
    @SerializedName("answerId")
    val answerId: String,
    @SerializedName("questionId")
    val questionId: String
)
