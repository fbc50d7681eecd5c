/*
 * Chooses the name shown on the mini profile: the subscriber display name when it is defined,
 * otherwise the user display name, which may itself be empty.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.profile.ProfileDisplayName
import io.wondrous.sns.profile.SubscriberDisplayName
import io.wondrous.sns.profile.UserDisplayName
import sns.option.Option

internal object MiniProfileViewModelUserDisplayNameCombiner : (
    Option<UserDisplayName>, Option<SubscriberDisplayName>
) -> Option<ProfileDisplayName> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        displayName: Option<UserDisplayName>, subscriberDisplayName: Option<SubscriberDisplayName>
    ): Option<ProfileDisplayName> {
        // For example, a defined subscriber name wins over a defined user name, and an empty
        // subscriber option hands back the user option as it is.
        return if(subscriberDisplayName.isDefined) subscriberDisplayName as Option<ProfileDisplayName> else displayName as Option<ProfileDisplayName>
    }
}
