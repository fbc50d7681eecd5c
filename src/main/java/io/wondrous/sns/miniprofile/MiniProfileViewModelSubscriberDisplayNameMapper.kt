/*
 * Builds a one-item stream holding the subscriber display name, made from the settings' group name
 * plus its emojis.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.wondrous.sns.profile.SubscriberDisplayName
import sns.live.subs.data.SubscriberSettings
import sns.option.Option
import sns.option.toOption

internal object MiniProfileViewModelSubscriberDisplayNameMapper : (
    SubscriberSettings
) -> Observable<Option<SubscriberDisplayName>> {
    override fun invoke(
        settings: SubscriberSettings
    ): Observable<Option<SubscriberDisplayName>> {
        // The local copy lets Kotlin smart-cast groupName to non-null below. With no group name
        // the result is an empty option, even when emojis are set.
        val groupName = settings.groupName
        return if (groupName != null) {
            Observable.just(
                SubscriberDisplayName(groupName, settings.emojis)
                    .toOption()
            )
        } else Observable.just(
            Option.empty()
        )
    }
}
