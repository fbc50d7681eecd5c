/*
 * Supplies incentivized-video thresholds and the tooltip flag from experiments evaluated against
 * the given container, which defaults to an empty one.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgIncentivizedVideoConfig(private val config: ConfigContainer = EmptyConfigContainer()) :
    IncentivizedVideoConfig {

    /**
     * Defaults are a minimum gift price of 5, one day after registration, and the tooltip off.
     */
    companion object {
        val GIFT_MIN_PRICE = integerExperimentOf(
            name = "incentivized-videos.minPrice",
            defaultValue = 5
        )

        val DAYS_AFTER_REG = integerExperimentOf(
            name = "incentivized-videos.regDaysCount",
            defaultValue = 1
        )

        val TOOLTIP_ENABLED = booleanExperimentOf(
            name = "incentivized-videos.tooltipEnabled",
            defaultVariant = BooleanVariant.OFF
        )
    }

    /**
     * Nothing is cached: each getter re-reads the container, so a config change shows up on the
     * next call.
     */
    override fun getDaysAfterReg(): Int = DAYS_AFTER_REG.getValue(config)

    override fun getGiftMinPrice(): Int = GIFT_MIN_PRICE.getValue(config)

    override fun getTooltipEnabled(): Boolean = TOOLTIP_ENABLED.isOn(config)
}
