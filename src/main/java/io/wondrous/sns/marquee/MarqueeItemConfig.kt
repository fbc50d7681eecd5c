package io.wondrous.sns.marquee

/**
 * How the marquee tiles are shown: their size and which details and actions they carry.
 */
data class MarqueeItemConfig(
    val itemSize: Int,
    val isSendShoutOutEnabled: Boolean,
    val maxDistance: Int,
    val isBlockLocatorEnabled: Boolean,
    val isBlindDateEnabled: Boolean,
    val isStreamerAgeEnabled: Boolean,
    val isDistanceEnabled: Boolean,
    val isMplusUser: Boolean
)
