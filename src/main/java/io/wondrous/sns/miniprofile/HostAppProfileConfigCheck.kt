/*
 * A predicate over the cross-network compatibility config that asks whether the host app should
 * display a profile for the held user's social network name.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.model.SnsUserDetails

internal class HostAppProfileConfigCheck(
	private val userDetails: SnsUserDetails?
)  : (CrossNetworkCompatibilityConfig) -> Boolean {
    /**
     * Throws NullPointerException if the instance was built with null user details, because the
     * non-null assertion runs on every invoke.
     */
    override fun invoke(
    	config: CrossNetworkCompatibilityConfig
    	): Boolean = config.shouldHostAppDisplayProfile(
    		userDetails!!.socialNetwork.name)
    }
