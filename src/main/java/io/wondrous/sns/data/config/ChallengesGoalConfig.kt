/*
 * Read-only settings for a challenge goal's step amount and its cap.
 */
package io.wondrous.sns.data.config

class ChallengesGoalConfig(
    val initialStepAmount: Int,
    val increaseStepAmountAt: List<String>,
    val increaseStepMultiplier: Int,
    val max: Int
) {

}
