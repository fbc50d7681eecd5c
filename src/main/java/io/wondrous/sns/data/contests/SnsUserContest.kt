package io.wondrous.sns.data.contests

/**
 * A user's place in [contest]; [position] is null while the user has no place on its board.
 */
data class SnsUserContest(
    val contest: SnsContest,
    val position: Int?
)
