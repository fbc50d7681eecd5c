/*
 * Question and answer ids only, without the texts that TopPicksAnswer carries.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksNewAnswer(
    val questionId: String,
    val answerId: String
)
