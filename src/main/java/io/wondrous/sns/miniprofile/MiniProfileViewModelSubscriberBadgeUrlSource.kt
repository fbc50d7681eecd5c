/*
 * Streams the subscribed user's badge URL from the view model, dropping empty subscriber options
 * first so the URL mapper's get() has a value to read.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import sns.option.Option

internal class MiniProfileViewModelSubscriberBadgeUrlSource(private val viewModel: MiniProfileViewModel) : (
    ) -> Observable<Option<String>> {
    override fun invoke(): Observable<Option<String>> {
        return viewModel.subscribedUser
            .filter(MiniProfileViewModelSubscriberDefinedFilter)
            .map(MiniProfileViewModelSubscriberBadgeUrlMapper)
    }
}
