/*
 * Reads magic-menu settings from a ConfigContainer through three experiment definitions, each with
 * a fallback: an on/off switch defaulting to off, a menu section order and a gesture order. The
 * getters query the container on every access, so results follow whatever it holds at that moment.
 * The no-argument constructor uses an EmptyConfigContainer.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.tmg.converter.TmgConverter

class TmgMagicMenuConfig
constructor(private val config: ConfigContainer = EmptyConfigContainer()) : MagicMenuConfig {

    override val enabled: Boolean
        get() = IS_ENABLED.isOn(config)

    override val order: List<String>
        get() = SORT_ORDER.getValue(config)

    override val gesturesOrder: List<GestureType>
        get() = GESTURES_ORDER.getValue(config).mapNotNull { TmgConverter.toGestureType(it) }

    companion object {
        private val DEFAULT_SORT_ORDER = listOf(
                "touchUp",
                "masks",
                "backgrounds",
                "gestures"
        )
        private val DEFAULT_GESTURES_ORDER = listOf(
                "heart",
                "thumbs",
                "pray"
        )

        val IS_ENABLED = BooleanExperiment.createExperiment("magicMenu.enabled", BooleanVariant.OFF)
        val SORT_ORDER = StringListExperiment.createExperiment("magicMenu.order", DEFAULT_SORT_ORDER)
        val GESTURES_ORDER = StringListExperiment.createExperiment("magicMenu.gestures.order", DEFAULT_GESTURES_ORDER)
    }
}
