/*
 * Returns the user's badge tier when the enabled flag is true and TIER_NONE otherwise, so a false
 * flag always hides the tier.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsUserDetails

internal object MiniProfileViewModelVipDecorationCombiner : (
    SnsUserDetails, Boolean
) -> SnsBadgeTier {
    override fun invoke(
        userDetails: SnsUserDetails, enabled: Boolean
    ): SnsBadgeTier {
        return if (enabled) userDetails.getBadgeTier() else SnsBadgeTier.TIER_NONE
    }
}
