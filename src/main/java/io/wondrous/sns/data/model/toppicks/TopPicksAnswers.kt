/*
 * Wraps a list of answers that is empty by default; isEmpty checks that list.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksAnswers (
    val answers : List<TopPicksAnswer> = emptyList()
) {
    fun isEmpty() : Boolean = answers.isEmpty()
}
