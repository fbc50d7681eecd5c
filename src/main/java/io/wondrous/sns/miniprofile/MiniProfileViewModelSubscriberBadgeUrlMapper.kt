/*
 * Reads badgeImageUrl(16) from the wrapped subscriber and gives an empty option when that URL is
 * null.
 */
package io.wondrous.sns.miniprofile

import sns.live.subs.data.SubscriberPrivateUser
import sns.option.Option
import sns.option.toOption

internal object MiniProfileViewModelSubscriberBadgeUrlMapper : (
    Option<SubscriberPrivateUser>
) -> Option<String> {
    override fun invoke(
        it: Option<SubscriberPrivateUser>
    ): Option<String> {
        // get() needs a defined option, so the badge URL source filters out empty ones before this
        // runs.
        return it.get().badgeImageUrl(16).toOption()
    }
}
