/*
 * Builds TikTok connect settings from experiment values held in a ConfigContainer, which defaults
 * to an empty one. Each read of connectConfig evaluates every experiment against the container
 * again and assembles a new TiktokConnectConfig, including its nested interstitial and
 * profile-module settings. Changes in the container therefore show up on the next read, with no
 * caching in between.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.TiktokConnectConfig
import io.wondrous.sns.data.config.TiktokConnectInterstitialConfig
import io.wondrous.sns.data.config.TiktokConnectProfileModuleConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

import java.util.concurrent.TimeUnit

class TmgTiktokConfig(private val config: ConfigContainer = EmptyConfigContainer()) : TiktokConfig {

    /**
     * The interval is configured in seconds and converted to milliseconds, after widening to Long.
     * For example, the 90-day default of 7,776,000 s becomes 7,776,000,000 ms, which is beyond Int
     * range.
     */
    override val connectConfig
        get() = TiktokConnectConfig(
            connectEnabled = IS_CONNECT_ENABLED.isOn(config),
            clientKey = CONNECT_LICENSE_KEY.getValue(config),
            numVideos = CONNECT_NUM_VIDEOS.getValue(config),
            interstitialConfig = TiktokConnectInterstitialConfig(
                introEnabled = IS_CONNECT_INTRO_ENABLED.isOn(config),
                introInterval = TimeUnit.SECONDS.toMillis(CONNECT_INTRO_INTERVAL_SECONDS.getValue(config).toLong())
            ),
            profileModuleConfig = TiktokConnectProfileModuleConfig(IS_CONNECT_PROFILE_MODULE_PROMPT_ENABLED.isOn(config))
        )

    companion object {

        val IS_CONNECT_ENABLED = booleanExperimentOf(name = "tiktok.connect.enabled", defaultVariant = BooleanVariant.OFF)
        // The default is null, so clientKey is null unless the container supplies a key.
        val CONNECT_LICENSE_KEY = stringExperimentOf(name = "tiktok.connect.clientKey", defaultValue = null)
        val CONNECT_NUM_VIDEOS = integerExperimentOf(name = "tiktok.connect.numVideos", defaultValue = 10)
        val IS_CONNECT_INTRO_ENABLED = booleanExperimentOf("tiktok.connect.interstitial.enabled", BooleanVariant.OFF)
        // The default is 90 days expressed in seconds, which is 7,776,000 and fits in an Int.
        val CONNECT_INTRO_INTERVAL_SECONDS = integerExperimentOf(
                "tiktok.connect.interstitial.intervalSec",
                TimeUnit.DAYS.toSeconds(90).toInt()
        )
        val IS_CONNECT_PROFILE_MODULE_PROMPT_ENABLED = booleanExperimentOf("tiktok.connect.profileModule.connectPrompt.enabled", BooleanVariant.OFF)

    }
}
