package io.wondrous.sns.data.config

/**
 * Reaction gifts: whether they are on, in live and in battles, minimized or not, and the gift
 * categories they are taken from.
 */
data class ReactionGiftConfig(
    val enabled: Boolean,
    val isLiveEnabled: Boolean,
    val isBattleEnabled: Boolean,
    val isLiveMinimizedEnabled: Boolean,
    val isBattleMinimizedEnabled: Boolean,
    val categories: List<String> = DEFAULT_CATEGORIES
) {
    companion object {
        @JvmField
        val DEFAULT_CATEGORIES: List<String> = emptyList()
    }
}
