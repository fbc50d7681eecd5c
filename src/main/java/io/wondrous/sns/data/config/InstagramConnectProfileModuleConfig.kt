/*
 * Whether the profile module prompts the user to connect Instagram.
 */
package io.wondrous.sns.data.config

data class InstagramConnectProfileModuleConfig(
        val promptEnabled: Boolean
)
