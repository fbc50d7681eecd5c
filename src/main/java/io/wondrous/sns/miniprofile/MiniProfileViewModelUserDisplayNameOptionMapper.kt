/*
 * Turns user details into an optional user display name: a null displayName gives an empty option,
 * and otherwise the name is wrapped in UserDisplayName.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.profile.UserDisplayName
import sns.option.Option
import sns.option.toOption

internal object MiniProfileViewModelUserDisplayNameOptionMapper : (
    SnsUserDetails
) -> Option<UserDisplayName> {
    override fun invoke(
        it: SnsUserDetails
    ): Option<UserDisplayName> {
        return it.displayName?.let { UserDisplayName(it).toOption() } ?: Option.empty()
    }
}
