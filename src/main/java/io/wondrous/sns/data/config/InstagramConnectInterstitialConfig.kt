/*
 * Whether the Instagram connect intro shows, and its interval.
 */
package io.wondrous.sns.data.config

data class InstagramConnectInterstitialConfig(
        val introEnabled: Boolean,
        val introInterval: Long
)
