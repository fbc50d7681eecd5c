/*
 * Reads the top-picks feature flags from a config container, with both flags off by default and an
 * empty container used when none is given.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TopPicksConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgTopPicksConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
) : TopPicksConfig {

    companion object {
        val IS_ENABLED = BooleanExperiment.createExperiment("topPicks.enabled", BooleanVariant.OFF)
        val IS_MARQUEE_ENABLED = BooleanExperiment.createExperiment("topPicks.marquee.enabled", BooleanVariant.OFF)
    }

    override fun isEnabled() = IS_ENABLED.isOn(config)

    /**
     * The marquee flag counts only while the main flag is on, so turning top picks off also hides
     * the marquee.
     */
    override fun isMarqueeEnabled() = isEnabled() && IS_MARQUEE_ENABLED.isOn(config)
}
