package io.wondrous.sns.miniprofile

import io.wondrous.sns.profile.SubscriberDisplayName
import io.wondrous.sns.profile.UserDisplayName
import sns.option.Option

internal object MiniProfileViewModelUserDisplayNameVisibilityCombiner : (
    Option<UserDisplayName>, Option<SubscriberDisplayName>
) -> Boolean {
    override fun invoke(
        userNameOption: Option<UserDisplayName>,
        subscriberNameOption: Option<SubscriberDisplayName>
    ): Boolean {
        // The name is visible when either name exists. This matches
        // MiniProfileViewModelUserDisplayNameCombiner, which prefers the subscriber name.
        return subscriberNameOption.isDefined || userNameOption.isDefined
    }
}
