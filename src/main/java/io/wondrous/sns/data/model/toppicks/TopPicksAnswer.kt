/*
 * One question and its chosen answer, each with an id and display text.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksAnswer(
    val questionId: String,
    val questionText: String,
    val answerId: String,
    val answerText: String
)
