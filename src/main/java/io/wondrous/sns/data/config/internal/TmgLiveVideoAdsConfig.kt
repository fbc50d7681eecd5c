/*
 * Maps the live video ads section onto LiveVideoAdsConfig: one switch, required and excluded key
 * lists, and three Long millisecond timings, each read through its companion experiment on every
 * call.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LiveVideoAdsConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.longExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf

/**
 * Every getter reads the container on each call. With the default EmptyConfigContainer the ads
 * are off.
 */
class TmgLiveVideoAdsConfig(private val config: ConfigContainer = EmptyConfigContainer()) : LiveVideoAdsConfig {

    override val isEnabled: Boolean get() = ENABLED.isOn(config)

    /**
     * The required and excluded keys are separate lists returned as read; this class never checks
     * one against the other.
     */
    override val requiredKeys: List<String> get() = REQUIRED_KEYS.getValue(config)

    override val excludedKeys: List<String> get() = EXCLUDED_KEYS.getValue(config)

    /**
     * The timings come straight from longExperimentOf with no default passed, so an empty
     * container gives that helper's default for all three.
     */
    override val adIntervalInMillis: Long get() = AD_INTERVAL_MILLIS.getValue(config)

    override val firstCheckDelayInMillis: Long get() = FIRST_CHECK_DELAY_MILLIS.getValue(config)

    override val delayTimerInMillis: Long get() = DELAY_TIMER_MILLIS.getValue(config)

    companion object {
        val ENABLED = booleanExperimentOf("liveVideoAds.enabled")
        val REQUIRED_KEYS = stringListExperimentOf("liveVideoAds.requiredKeys")
        val EXCLUDED_KEYS = stringListExperimentOf("liveVideoAds.excludedKeys")
        val AD_INTERVAL_MILLIS = longExperimentOf("liveVideoAds.adIntervalInMillis")
        val FIRST_CHECK_DELAY_MILLIS = longExperimentOf("liveVideoAds.firstCheckDelayInMillis")
        val DELAY_TIMER_MILLIS = longExperimentOf("liveVideoAds.delayTimerInMillis")
    }
}
