/*
 * Bundles the questions with a minimum answer count and a string-to-string selection map; the
 * questions default to an empty list when omitted.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksQuestions(
        val minimumAnswers: Int,
        val questions: List<TopPicksQuestion> = emptyList(),
        val selection: Map<String, String>
)
