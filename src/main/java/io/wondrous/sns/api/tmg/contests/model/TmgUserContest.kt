package io.wondrous.sns.api.tmg.contests.model

/**
 * A user's place in [contest]; [position] is null while the user has none.
 */
data class TmgUserContest(
    val contest: TmgContest,
    val position: Int?
)
