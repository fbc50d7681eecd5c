/*
 * Per-network switches, each answered for a network name the caller passes.
 */
package io.wondrous.sns.data.config


interface CrossNetworkCompatibilityConfig {

    fun isMiniProfileChatActionsEnabled(network: String): Boolean

    fun shouldHostAppDisplayProfile(network: String): Boolean
}
