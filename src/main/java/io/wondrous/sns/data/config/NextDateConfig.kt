package io.wondrous.sns.data.config

/**
 * Next Date settings. streamerButtons names the streamer's bottom menu buttons in order, as in
 * [LiveVideoButtons]; loadingTimeoutDurationSeconds is how long a broadcaster waits for a
 * contestant's stream.
 */
interface NextDateConfig {

    val enabled: Boolean

    val nueDialogEnabled: Boolean

    val gameButtonVisible: Boolean

    val loadingTimeoutDurationSeconds: Int

    val streamerButtons: List<String>

    val marqueeConfig: NextDateMarqueeConfig

    val isShowRecommendedLiveFeedOnMainTab: Boolean

    val decorateHotSectionItem: Boolean

    /** Whether the tabs screen shows the next date header above the hot feed. */
    val hotHeaderEnabled: Boolean

    val isAnimatedCountdownTimerEnabled: Boolean

    val isDeleteDateEnabled: Boolean

    val blindDateConfig: BlindDateConfig

    val dateNightConfig: DateNightConfig
}
