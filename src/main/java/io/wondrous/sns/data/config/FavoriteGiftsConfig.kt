/*
 * Holds favorite-gift settings and answers, per gift source, whether favorites apply and whether
 * minimizing is allowed.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.gifts.GiftSource

data class FavoriteGiftsConfig(
    val enabled: Boolean = false,
    val enabledSources: List<GiftSource> = emptyList(),
    val maxCount: Int = 10,
    val minimizeEnabledInLive: Boolean = false,
    val minimizeEnabledInBattles: Boolean = false
) {

    fun enabled(source: GiftSource) = enabled && enabledSources.contains(source)

    /**
     * Battles use their own flag while the other three sources share the live flag; both cases
     * also require enabled(source).
     */
    fun minimizeEnabled(source: GiftSource) = when (source) {
        GiftSource.BATTLES -> minimizeEnabledInBattles && enabled(source)
        GiftSource.VIDEO, GiftSource.VIDEO_CHAT, GiftSource.CHAT -> minimizeEnabledInLive && enabled(source)
    }
}
