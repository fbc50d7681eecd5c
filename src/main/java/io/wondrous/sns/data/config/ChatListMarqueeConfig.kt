package io.wondrous.sns.data.config

/**
 * The marquee over the chat list. minCount is the fewest items that show it, displaySize the
 * tile size in dp and type the feed it reads.
 */
data class ChatListMarqueeConfig(
    val size: Int,
    val minCount: Int,
    val displaySize: Int,
    val type: String,
    val showBattles: Boolean,
    val nextDateDecorationEnabled: Boolean,
    val blindDateEnabled: Boolean,
    val dateNightEnabled: Boolean,
    val nextGuestEnabled: Boolean,
    val streamerAgeEnabled: Boolean
)
