/*
 * Exposes ad placement settings from a ConfigContainer. Each property looks up its experiment key
 * on every access, so values are never cached here. The default EmptyConfigContainer lets an
 * instance be built without configuration.
 */
package com.lantabex.ads.mediator.config

import com.lantabex.ads.AdType

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment

class AdPlacementConfig(private val config: ConfigContainer = EmptyConfigContainer()) {

    /**
     * Maps the three recognized strings to AdType. Any other value throws
     * UnsupportedOperationException, and it does so again on every read.
     */
    val adType: AdType
        get() = when (val adTypeString = AD_TYPE.getValue(config)) {
            "interstitial" -> AdType.Interstitial
            "mrec" -> AdType.Mrec
            "native" -> AdType.Native
            else -> throw UnsupportedOperationException("Unsupported ad type: $adTypeString")
        }

    val firstSlot: Int
        get() = FIRST_SLOT.getValue(config)

    val total: Int
        get() = TOTAL.getValue(config)

    val frequency: Int
        get() = FREQUENCY.getValue(config)

    val useLegacyUI: Boolean
        get() = USE_LEGACY_UI.isOn(config)

    val showAtEndOfShortList: Boolean
        get() = SHOW_AT_END_OF_SHORT_LIST.isOn(config)

    /**
     * The experiment keys are shared by all instances. Instances differ only in the container they
     * read from.
     */
    private companion object {

        val AD_TYPE = StringExperiment.createExperiment("adType")
        val FIRST_SLOT = IntegerExperiment.createExperiment("firstSlot")
        val TOTAL = IntegerExperiment.createExperiment("total")
        val FREQUENCY = IntegerExperiment.createExperiment("frequency")
        val USE_LEGACY_UI = BooleanExperiment.createExperiment("useLegacyUI")
        val SHOW_AT_END_OF_SHORT_LIST = BooleanExperiment.createExperiment("showAtEndOfShortList")

    }

}
