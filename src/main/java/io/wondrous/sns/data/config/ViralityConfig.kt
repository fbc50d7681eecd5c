package io.wondrous.sns.data.config

/**
 * Snapchat sticker sharing from a live stream. Each member has a default that keeps sharing off,
 * so an implementation overrides only what its config source sets. An auto overlay interval of
 * 0 minutes never shows the overlay by itself.
 */
interface ViralityConfig {

    val snapchatSharingLiveEnabled: Boolean
        get() = false

    val snapchatSharingLiveStickerUrls: List<String>
        get() = emptyList()

    val snapchatSharingLiveAutoOverlayMinutes: Int
        get() = 0
}
