/*
 * Groups Instagram connection settings with no defaults, so every field, including both nested
 * configs, must be passed.
 */
package io.wondrous.sns.data.config

data class InstagramConnectConfig(
        val isEnabled: Boolean,
        val numPhotos: Int,
        val interstitialConfig: InstagramConnectInterstitialConfig,
        val profileModuleConfig: InstagramConnectProfileModuleConfig
)
