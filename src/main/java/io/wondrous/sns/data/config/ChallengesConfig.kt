package io.wondrous.sns.data.config

interface ChallengesConfig {

    val enabled: Boolean

    val diamondsGoalConfig: ChallengesGoalConfig
}
