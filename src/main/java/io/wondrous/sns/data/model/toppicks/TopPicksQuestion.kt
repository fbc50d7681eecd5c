/*
 * Immutable value holding one question's id, its display text and the list of answers offered for
 * it.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksQuestion(
        val questionId: String,
        val questionText: String,
        val answers: List<TopPicksAnswer>
)
