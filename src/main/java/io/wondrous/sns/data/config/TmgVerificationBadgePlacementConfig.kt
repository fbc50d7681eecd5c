/*
 * Reports one badge placement's enabled state by evaluating a single companion-level boolean
 * experiment, keyed "enabled", against the injected config container.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgVerificationBadgePlacementConfig(private val config: ConfigContainer = EmptyConfigContainer())
    : VerificationBadgePlacementConfig {

    override fun isEnabled() = IS_ENABLED.isOn(config)

    companion object {

        // Shared by all instances, with OFF passed as the experiment's default variant.
        val IS_ENABLED: BooleanExperiment = BooleanExperiment.createExperiment("enabled", BooleanVariant.OFF)
    }
}
