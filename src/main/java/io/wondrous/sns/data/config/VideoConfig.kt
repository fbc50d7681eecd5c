package io.wondrous.sns.data.config


interface VideoConfig {

    val audioProfile: String

    val audioScenario: String

    val includeRegions: List<String>

    val excludeRegions: List<String>

    val joinPresentationDelayMillis: Int

    val isPreemptiveJoinEnabled: Boolean

    val isPreemptiveVideoEnabled: Boolean

    /** Whether the player moves between broadcasts by switching channel instead of leaving and joining. */
    val isSwitchChannelEnabled: Boolean
}
