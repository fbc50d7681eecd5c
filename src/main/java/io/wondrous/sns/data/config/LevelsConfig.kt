package io.wondrous.sns.data.config

/**
 * Where user levels show: badges, chat, the end-of-broadcast placement and the streamer
 * profile widget. assetBaseUrl is null when level assets come from nowhere.
 */
interface LevelsConfig {

    val isEnabled: Boolean

    val enabledForViewer: Boolean

    val enabledForStreamer: Boolean

    val assetBaseUrl: String?

    val isPlacementEnabled: Boolean

    val shouldShowProfileBadge: Boolean

    val shouldShowViewerProfileBadge: Boolean

    val shouldShowViewerChatBadge: Boolean

    val shouldShowGiftLevelBadge: Boolean

    val shouldShowOverflowMenuButton: Boolean

    val shouldShowOverflowStreamerMenuButton: Boolean

    val shouldShowStreamerEndBroadcastPlacement: Boolean

    val showLevelProgress: Boolean

    val showLevelWidget: Boolean

    /** The gift categories whose gift pills in the chat are drawn with the sender's level gradient. */
    val giftPillGradientCategory: List<String>
}
