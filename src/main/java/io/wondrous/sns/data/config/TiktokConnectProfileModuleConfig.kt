/*
 * A single switch for the TikTok connect prompt in the profile module.
 */
package io.wondrous.sns.data.config

data class TiktokConnectProfileModuleConfig(
        val promptEnabled: Boolean
)
