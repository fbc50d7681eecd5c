/*
 * Asks the cross-network config whether the host app should display a profile, keyed by the social
 * network name of the captured user details.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.model.SnsUserDetails

internal class HostAppProfileDisplayCheck(
    private val userDetails: SnsUserDetails
) : (CrossNetworkCompatibilityConfig) -> Boolean {
    override fun invoke(it: CrossNetworkCompatibilityConfig): Boolean {
        return it.shouldHostAppDisplayProfile(userDetails.socialNetwork.name)
    }
}
