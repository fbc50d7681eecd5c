package io.wondrous.sns.data.challenges

import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.progress.ChallengeStatus

/**
 * A [challenge] the user has taken, with the amount reached so far and its [status].
 */
data class UserChallenge(
    val challenge: Challenge,
    val progressAmount: Long,
    val status: ChallengeStatus
)
