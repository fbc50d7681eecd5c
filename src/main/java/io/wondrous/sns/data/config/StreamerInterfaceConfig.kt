package io.wondrous.sns.data.config


interface StreamerInterfaceConfig {

    val streamerButtonsSortOrder: List<String>

    val streamerOverflowSortOrder: List<String>

    val streamerSettingsSortOrder: List<String>

    /** Whether gift audio starts on in a new broadcast. */
    val isGiftAudioEnabled: Boolean

    /** Whether the streamer may mirror the video preview. */
    val isMirrorEnabled: Boolean
}
