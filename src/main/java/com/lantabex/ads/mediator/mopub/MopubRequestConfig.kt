/*
 * Reads ad request settings from a ConfigContainer through experiment definitions held in the
 * companion object, and each getter recomputes its value from the container on every access, so
 * nothing is cached between reads.
 */
package com.lantabex.ads.mediator.mopub

import com.lantabex.ads.TmgAds
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

internal class MopubRequestConfig(private val config: ConfigContainer) {
    /**
     * Throws IllegalStateException when the container yields no adUnitId value.
     */
    val adUnitId: String
        get() = checkNotNull(AD_UNIT.getValue(config))

    val useActivityWrapper: Boolean
        get() = USE_ACTIVITY_WRAPPER.isOn(config)

    val debugMode: Boolean
        get() = DEBUG_MODE.isOn(config)

    /**
     * Maps each nested container under "keywords" to a name-to-value pair; a missing name or value
     * throws NullPointerException.
     */
    val keywords: List<Pair<String, String>>
        get() = config.getContainers("keywords").map { container ->
            KEYWORD_KEY.getValue(container)!! to KEYWORD_VALUE.getValue(container)!!
        }

    companion object {
        private val AD_UNIT = StringExperiment.createExperiment("adUnitId")

        private val USE_ACTIVITY_WRAPPER =
            BooleanExperiment.createExperiment(
                "useActivityWrapper",
                BooleanVariant.OFF
            )

        /**
         * The fallback variant follows TmgAds.isInternalBuild().
         */
        private val DEBUG_MODE =
            BooleanExperiment.createExperiment(
                "debugMode",
                BooleanVariant.from(TmgAds.isInternalBuild())
            )

        private val KEYWORD_KEY = StringExperiment.createExperiment("name")
        private val KEYWORD_VALUE = StringExperiment.createExperiment("value")
    }
}
