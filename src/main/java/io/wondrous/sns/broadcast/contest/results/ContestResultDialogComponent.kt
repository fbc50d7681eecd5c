/*
 * Injection contract for ContestResultDialog fields such as its image loader.
 */
package io.wondrous.sns.broadcast.contest.results

internal interface ContestResultDialogComponent {
    fun inject(fragment: ContestResultDialog)
}
