package io.wondrous.sns.data.config

/** The live goals: whether a streamer can create one, its onboarding tooltip and its diamond steps. */
interface GoalsConfig {

    val canCreate: Boolean

    val onboardingTooltipEnabled: Boolean

    val diamondsGoalConfig: GoalsTargetConfig
}
