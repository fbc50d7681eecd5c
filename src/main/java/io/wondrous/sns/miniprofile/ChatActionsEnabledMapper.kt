/*
 * Decides from the cross-network config whether mini-profile chat actions are enabled for the
 * viewed user's social network, matched by its name.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.model.SnsUserDetails

internal class ChatActionsEnabledMapper(private val userDetails: SnsUserDetails?) :
    (CrossNetworkCompatibilityConfig) -> Boolean {

    override fun invoke(config: CrossNetworkCompatibilityConfig): Boolean =
        config.isMiniProfileChatActionsEnabled(userDetails!!.socialNetwork.name)
}
