/*
 * TikTok connect settings. clientKey may be null, and the intro and profile prompt settings are
 * nested inside.
 */
package io.wondrous.sns.data.config

data class TiktokConnectConfig(
        val connectEnabled: Boolean,
        val clientKey: String?,
        val numVideos: Int,
        val interstitialConfig: TiktokConnectInterstitialConfig,
        val profileModuleConfig: TiktokConnectProfileModuleConfig
)
