/*
 * Injection contract for ContestResultsFragment, including its view model.
 */
package io.wondrous.sns.broadcast.contest.results

internal interface ContestResultsComponent {
    fun inject(fragment: ContestResultsFragment)
}
