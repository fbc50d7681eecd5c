package io.wondrous.sns.data.config

/**
 * Whether the generic live preview shows, and whether only on Wi-Fi.
 */
data class GenericLivePreviewConfig(
    val enabled: Boolean,
    val onlyShowOnWifi: Boolean
)
