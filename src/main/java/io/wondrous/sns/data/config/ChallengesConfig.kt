package io.wondrous.sns.data.config

interface ChallengesConfig {

    val enabled: Boolean

    val diamondsGoalConfig: ChallengesGoalConfig

    /** Whether the streamer may create challenges on the stream. */
    val canCreate: Boolean

    val onboardingTooltipEnabled: Boolean
}
