/*
 * Maps the challenges section of a config container onto ChallengesConfig. Each property delegates
 * to one named experiment in the companion, using isOn for switches and getValue for amounts and
 * lists.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ChallengesGoalConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf

/**
 * Every getter reads the container on each call. With the default EmptyConfigContainer, each
 * getter returns its experiment's default value.
 */
class TmgChallengesConfig(private val config: ConfigContainer = EmptyConfigContainer()) : ChallengesConfig {

    override val enabled: Boolean get() = ENABLED.isOn(config)

    /**
     * Builds a new ChallengesGoalConfig on every read, and looks up all four goal keys each time,
     * so two reads give two separate objects.
     */
    override val diamondsGoalConfig: ChallengesGoalConfig
        get() = ChallengesGoalConfig(
            initialStepAmount = DIAMONDS_GOAL_INITIAL_STEP_AMOUNT.getValue(config),
            increaseStepAmountAt = DIAMONDS_GOAL_INCREASE_STEP_AMOUNT_AT.getValue(config),
            increaseStepMultiplier = DIAMONDS_GOAL_INCREASE_STEP_MULTIPLIER.getValue(config),
            max = DIAMONDS_GOAL_MAX.getValue(config)
        )

    override val canCreate: Boolean get() = CAN_CREATE.isOn(config)

    override val onboardingTooltipEnabled: Boolean get() = ONBOARDING_TOOLTIP_ENABLED.isOn(config)

    /**
     * Each constant pairs a key string with a value type and an optional default. Changing a
     * string changes which config value its getter reads.
     */
    companion object {
        val ENABLED = booleanExperimentOf("challenges.enabled")
        val CAN_CREATE = booleanExperimentOf("challenges.canCreate")
        val ONBOARDING_TOOLTIP_ENABLED = booleanExperimentOf("challenges.onboardingTooltip.enabled")
        val DIAMONDS_GOAL_INITIAL_STEP_AMOUNT = integerExperimentOf("challenges.diamondsGoal.initialStepAmount")
        // Read as a list of strings, unlike the integer goal keys around it.
        val DIAMONDS_GOAL_INCREASE_STEP_AMOUNT_AT = stringListExperimentOf("challenges.diamondsGoal.increaseStepAmountAt")
        // Only this key passes an explicit default. With an empty container the multiplier is 1,
        // while the other goal keys take the helper's own default.
        val DIAMONDS_GOAL_INCREASE_STEP_MULTIPLIER = integerExperimentOf("challenges.diamondsGoal.increaseStepMultiplier", 1)
        val DIAMONDS_GOAL_MAX = integerExperimentOf("challenges.diamondsGoal.max")
    }
}
