package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf

/**
 * Button ordering for the streamer screens. Each getter returns a list of button identifiers,
 * re-read from the config on every access.
 */
class TmgStreamerInterfaceConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : StreamerInterfaceConfig {

    override val streamerButtonsSortOrder: List<String>
        get() = STREAMER_BUTTONS_SORT_ORDER.getValue(config)

    override val streamerOverflowSortOrder: List<String>
        get() = STREAMER_OVERFLOW_SORT_ORDER.getValue(config)

    override val streamerSettingsSortOrder: List<String>
        get() = STREAMER_SETTINGS_SORT_ORDER.getValue(config)

    override val isGiftAudioEnabled: Boolean
        get() = GIFT_AUDIO_ENABLED.isOn(config)

    override val isMirrorEnabled: Boolean
        get() = MIRROR_ENABLED.isOn(config)

    companion object {
        // These keys are flat names, not dotted paths. Each falls back to the matching list in
        // LiveVideoButtons.
        val STREAMER_BUTTONS_SORT_ORDER = stringListExperimentOf(
            "streamerButtonsSort", LiveVideoButtons.STREAMER_BUTTONS_DEFAULT_SORT)

        val STREAMER_OVERFLOW_SORT_ORDER = stringListExperimentOf(
            "streamerOverflowSort",
            LiveVideoButtons.STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT)

        val STREAMER_SETTINGS_SORT_ORDER = stringListExperimentOf(
            "streamerSettingsSort",
            LiveVideoButtons.STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT)

        // Gift audio is off unless the config turns it on; mirroring stays available unless the
        // config turns it off.
        val GIFT_AUDIO_ENABLED = booleanExperimentOf("streamerGiftAudioEnabled")

        val MIRROR_ENABLED = booleanExperimentOf("streamerMirrorEnabled", true)
    }
}
