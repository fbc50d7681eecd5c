/*
 * Exposes reward placement settings by reading each one from the supplied ConfigContainer every
 * time a property is accessed, so nothing is cached and a changed container shows up on the next
 * read. Each property goes through one experiment definition in the companion object, which pairs
 * a config key with a default. Values stored in seconds pass through Int.toMillis before being
 * returned.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.RewardPlacementConfigV2
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.floatExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

/**
 * Because this is a data class with only config in its constructor, equals and hashCode depend
 * only on that container.
 */
data class TmgRewardPlacementConfig constructor(
    private val config: ConfigContainer
) : RewardPlacementConfigV2 {

    override val chanceToShow: Float
        get() = CHANCE_TO_SHOW.getValue(config)

    /**
     * The soft and hard dismiss delays are read as whole seconds, so 5 becomes 5000 milliseconds.
     */
    override val dismissTooltipAfterMillis: Long
        get() = SOFT_DISMISS_SECONDS.getValue(config).toMillis(TimeUnit.SECONDS)

    override val hardDismissTooltipAfterMillis: Long
        get() = HARD_DISMISS_SECONDS.getValue(config).toMillis(TimeUnit.SECONDS)

    /**
     * This reads the variant and tests isOn rather than calling getValue like the other
     * properties.
     */
    override val showCountdown: Boolean
        get() = SHOW_COUNTDOWN.getVariant(config).isOn

    override val menuOffers: List<String>
        get() = MENU_OFFERS.getValue(config)

    override val iconPaths: List<String>
        get() = ICON_PATHS.getValue(config)

    override val iconOfferAmount: Int
        get() = ICON_OFFER_AMOUNT.getValue(config)

    override val rejoinChannelTimerMillis: Long
        get() = REJOIN_CHANNEL_TIMER_SECONDS.getValue(config).toMillis(TimeUnit.SECONDS)

    /**
     * These definitions are created once and shared by every instance, which differ only in the
     * container they read.
     */
    private companion object {
        val CHANCE_TO_SHOW: FloatExperiment = floatExperimentOf("chanceToShow", 0f)
        val SOFT_DISMISS_SECONDS: IntegerExperiment = integerExperimentOf("softDismissTooltipAfterSeconds", 0)
        val HARD_DISMISS_SECONDS: IntegerExperiment = integerExperimentOf("hardDismissTooltipAfterSeconds", 0)
        val SHOW_COUNTDOWN: BooleanExperiment = booleanExperimentOf("showCountdown", BooleanVariant.OFF)
        val MENU_OFFERS: StringListExperiment = stringListExperimentOf("menu.offers", emptyList())
        val ICON_PATHS: StringListExperiment = stringListExperimentOf("iconPaths", emptyList())
        val ICON_OFFER_AMOUNT: IntegerExperiment = integerExperimentOf("iconOfferAmount", 0)
        val REJOIN_CHANNEL_TIMER_SECONDS: IntegerExperiment = integerExperimentOf("rejoinChannelTimerSeconds", 0)
    }
}

/**
 * The Int is widened to Long before conversion, so 90 seconds becomes 90000 without Int overflow.
 */
internal fun Int.toMillis(timeUnit: TimeUnit): Long = timeUnit.toMillis(this.toLong())
