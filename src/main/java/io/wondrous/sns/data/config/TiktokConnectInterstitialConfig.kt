/*
 * Whether the TikTok connect intro shows, and its interval as a Long.
 */
package io.wondrous.sns.data.config

data class TiktokConnectInterstitialConfig(
        val introEnabled: Boolean,
        val introInterval: Long
)
