/*
 * Supplies safety pledge settings from a ConfigContainer, reading the container again on every
 * property access. The two flags come from boolean experiments checked with isOn. The three
 * timings are stored in seconds and converted to Long milliseconds. If no container is passed, an
 * EmptyConfigContainer is used.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

class TmgSafetyConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SafetyConfig {

    override val pledgeEnabled: Boolean
        get() = PLEDGE_ENABLED.isOn(config)

    /**
     * The value is widened to Long before the milliseconds conversion, so large second counts fit.
     */
    override val initialPledgeMillis: Long
        get() = TimeUnit.SECONDS.toMillis(INITIAL_PLEDGE_SECONDS_NORMAL.getValue(config).toLong())

    override val initialPledgeMillisBackgroundCheck: Long
        get() = TimeUnit.SECONDS.toMillis(INITIAL_PLEDGE_SECONDS_BACKGROUND_CHECK_DISCLOSURE.getValue(config).toLong())

    /**
     * With the 30-day default of 2592000 seconds this gives 2592000000 ms, which exceeds
     * Int.MAX_VALUE and needs the Long.
     */
    override val recurringPledgeMillis: Long
        get() = TimeUnit.SECONDS.toMillis(RECURRING_PLEDGE_SECONDS.getValue(config).toLong())

    override val showPledgeBackgroundCheckText: Boolean
        get() = SHOW_BACKGROUND_CHECK_TEXT.isOn(config)

    companion object {
        val PLEDGE_ENABLED: BooleanExperiment = booleanExperimentOf("safety.pledge.enabled", BooleanVariant.OFF)
        // One day is 86400 seconds, which fits in an Int for the experiment default.
        val INITIAL_PLEDGE_SECONDS_NORMAL: IntegerExperiment =
                integerExperimentOf("safety.pledge.delayAfterRegSec.normal", TimeUnit.DAYS.toSeconds(1).toInt())
        val INITIAL_PLEDGE_SECONDS_BACKGROUND_CHECK_DISCLOSURE: IntegerExperiment =
                integerExperimentOf(
                    "safety.pledge.delayAfterRegSec.backgroundCheckDisclosure",
                    TimeUnit.DAYS.toSeconds(1).toInt()
                )
        // Thirty days is 2592000 seconds, which still fits in an Int.
        val RECURRING_PLEDGE_SECONDS: IntegerExperiment =
                integerExperimentOf("safety.pledge.intervalSec", TimeUnit.DAYS.toSeconds(30).toInt())

        val SHOW_BACKGROUND_CHECK_TEXT: BooleanExperiment =
            booleanExperimentOf("safety.pledge.showBackgroundCheckText", BooleanVariant.OFF)
    }
}
