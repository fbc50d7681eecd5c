/*
 * Passes only defined subscriber options, which guards later steps that call get(), such as the
 * badge URL mapper.
 */
package io.wondrous.sns.miniprofile

import sns.live.subs.data.SubscriberPrivateUser
import sns.option.Option

internal object MiniProfileViewModelSubscriberDefinedFilter : (
    Option<SubscriberPrivateUser>
) -> Boolean {
    override fun invoke(
        option: Option<SubscriberPrivateUser>
    ): Boolean {
        return option.isDefined
    }
}
