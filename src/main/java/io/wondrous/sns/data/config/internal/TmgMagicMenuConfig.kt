/*
 * Reads the magic menu's on/off switch, its section order and its gesture order from the injected
 * ConfigContainer through three companion experiments, each pairing a config key with a value
 * given in code. Every getter queries the container again on each call, so nothing is cached in
 * this class.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.tmg.converter.TmgConverter

class TmgMagicMenuConfig(private val config: ConfigContainer = EmptyConfigContainer()) : MagicMenuConfig {

    override fun getEnabled(): Boolean = IS_ENABLED.isOn(config)

    override fun getOrder(): List<String> = SORT_ORDER.getValue(config)

    /**
     * Names for which TmgConverter returns null are dropped, so the result can be shorter than the
     * configured list but never holds nulls.
     */
    override fun getGesturesOrder(): List<GestureType> =
        GESTURES_ORDER.getValue(config)
            .mapNotNull { TmgConverter.toGestureType(it) }

    companion object {
        private val DEFAULT_SORT_ORDER = listOf("touchUp", "masks", "backgrounds", "gestures")
        private val DEFAULT_GESTURES_ORDER = listOf("heart", "thumbs", "pray")

        /**
         * Only the switch takes a BooleanVariant; the two list experiments below take the DEFAULT_
         * lists declared above.
         */
        val IS_ENABLED: BooleanExperiment = booleanExperimentOf("magicMenu.enabled", BooleanVariant.OFF)
        val SORT_ORDER: StringListExperiment = stringListExperimentOf("magicMenu.order", DEFAULT_SORT_ORDER)
        val GESTURES_ORDER: StringListExperiment = stringListExperimentOf("magicMenu.gestures.order", DEFAULT_GESTURES_ORDER)
    }
}
