/*
 * Combines the custom content network mode with user details into the Pair that
 * CustomContentDataSelector destructures. It fits a two-argument combining step that joins both
 * streams.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork

internal object NetworkUserDetailsPairer :
    (MiniProfileCustomContentEnabledByNetwork, SnsUserDetails) -> Pair<MiniProfileCustomContentEnabledByNetwork, SnsUserDetails> {
    override fun invoke(
        network: MiniProfileCustomContentEnabledByNetwork,
        userDetails: SnsUserDetails
    ): Pair<MiniProfileCustomContentEnabledByNetwork, SnsUserDetails> =
        Pair(network, userDetails)
}
