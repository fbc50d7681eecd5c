/*
 * Reads from the live config the mode that decides custom content by network: NONE, ANY, or SAME
 * network only.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork

internal object CustomContentNetworkMapper : (LiveConfig) -> MiniProfileCustomContentEnabledByNetwork {

    override fun invoke(it: LiveConfig): MiniProfileCustomContentEnabledByNetwork =
        it.miniProfileCustomContentEnabledByNetwork
}
