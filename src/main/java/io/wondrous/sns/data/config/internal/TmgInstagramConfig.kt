/*
 * Builds the Instagram connect settings from experiment values in the given ConfigContainer. Every
 * read of connectConfig asks each experiment again and builds a new InstagramConnectConfig, which
 * holds an InstagramConnectInterstitialConfig and an InstagramConnectProfileModuleConfig. With no
 * overrides, every flag is off, nine photos are shown and the interstitial interval is 90 days.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.InstagramConfig
import io.wondrous.sns.data.config.InstagramConnectConfig
import io.wondrous.sns.data.config.InstagramConnectInterstitialConfig
import io.wondrous.sns.data.config.InstagramConnectProfileModuleConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

class TmgInstagramConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : InstagramConfig {

    companion object {

        private val variant = BooleanVariant.OFF

        val IS_CONNECT_ENABLED = booleanExperimentOf("instagram.connect.enabled", variant)
        val CONNECT_NUM_PHOTOS = integerExperimentOf("instagram.connect.numPhotos", 9)
        val IS_CONNECT_INTRO_ENABLED = booleanExperimentOf("instagram.connect.interstitial.enabled", variant)
        /**
         * 90 days is 7,776,000 seconds, which fits in an Int. In milliseconds it becomes
         * 7,776,000,000, which does not.
         */
        val CONNECT_INTRO_INTERVAL_SECONDS = integerExperimentOf(
            "instagram.connect.interstitial.intervalSec",
            TimeUnit.DAYS.toSeconds(90).toInt()
        )
        val IS_CONNECT_PROFILE_MODULE_PROMPT_ENABLED = booleanExperimentOf("instagram.connect.profileModule.connectPrompt.enabled", variant)
    }

    /**
     * The interval is stored in seconds but handed on in milliseconds. It is widened to Long
     * before the conversion, so the default of 7,776,000 s becomes 7,776,000,000 ms without Int
     * overflow.
     */
    override val connectConfig
        get() = InstagramConnectConfig(
            IS_CONNECT_ENABLED.isOn(config),
            CONNECT_NUM_PHOTOS.getValue(config),
            InstagramConnectInterstitialConfig(
                IS_CONNECT_INTRO_ENABLED.isOn(config),
                TimeUnit.SECONDS.toMillis(CONNECT_INTRO_INTERVAL_SECONDS.getValue(config).toLong())
            ),
            InstagramConnectProfileModuleConfig(
                IS_CONNECT_PROFILE_MODULE_PROMPT_ENABLED.isOn(config)
            )
        )
}
