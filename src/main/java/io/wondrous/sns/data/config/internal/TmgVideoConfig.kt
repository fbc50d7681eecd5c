/*
 * Exposes audio, join-timing and region settings for video sessions by evaluating experiment
 * descriptors against a ConfigContainer on each property access. The companion object declares
 * every key and its default once, and instances carry only the container.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgVideoConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : VideoConfig {

    companion object {
        /**
         * Both audio keys default to the string "default", and the getters below throw if the
         * lookup yields null.
         */
        val AUDIO_PROFILE = stringExperimentOf("video.audioProfile", "default")
        val AUDIO_SCENARIO = stringExperimentOf("video.audioScenario", "default")
        val JOIN_PRESENTATION_DELAY = integerExperimentOf(
            "video.presentationDelayMS",
            0
        )
        val PREEMPTIVE_JOIN_ENABLED = booleanExperimentOf(
            "video.preemptJoin.enabled", BooleanVariant.OFF)

        val PREEMPTIVE_VIDEO_ENABLED = booleanExperimentOf(
            "video.preemptVideoFrames.enabled", BooleanVariant.ON
        )

        /**
         * No default is passed here, so the variant used when the key is unset comes from
         * booleanExperimentOf's own default parameter.
         */
        val SWITCH_CHANNEL_ENABLED = booleanExperimentOf("video.switchChannel.enabled")

        val AGORA_REGIONS_INCLUDE = stringListExperimentOf(
            "agora.regions.include",
            listOf()
        )

        /**
         * Includes default to an empty list, while excludes default to the single region CN.
         */
        val AGORA_REGIONS_EXCLUDE = stringListExperimentOf(
            "agora.regions.exclude",
            listOf("CN")
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException if the descriptor returns null, which keeps
     * the non-null String type true for callers.
     */
    override val audioProfile: String get() = requireNotNull(AUDIO_PROFILE.getValue(config))
    override val audioScenario: String get() = requireNotNull(AUDIO_SCENARIO.getValue(config))

    override val includeRegions: List<String> get() = AGORA_REGIONS_INCLUDE.getValue(config)

    override val excludeRegions: List<String> get() = AGORA_REGIONS_EXCLUDE.getValue(config)

    override val joinPresentationDelayMillis: Int
        get() = JOIN_PRESENTATION_DELAY.getValue(config)

    override val isPreemptiveJoinEnabled: Boolean
        get() = PREEMPTIVE_JOIN_ENABLED.isOn(config)

    override val isPreemptiveVideoEnabled: Boolean
        get() = PREEMPTIVE_VIDEO_ENABLED.isOn(config)

    override val isSwitchChannelEnabled: Boolean
        get() = SWITCH_CHANNEL_ENABLED.isOn(config)
}
