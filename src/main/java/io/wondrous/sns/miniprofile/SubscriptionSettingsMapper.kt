/*
 * Maps a params update to the subscriber settings for the user network id derived from its video,
 * each wrapped in an Option. When no id can be derived, it emits a single empty Option.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.wondrous.sns.util.SnsUtils

import sns.live.subs.data.SubscriberSettings
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option

internal class SubscriptionSettingsMapper(private val subscriptionsRepository: SubscriptionsRepository)
    : Function1<MiniProfileViewModel.ParamsUpdate, ObservableSource<Option<SubscriberSettings>>> by ({
    val tmgUserNetworkId = SnsUtils.getTmgUserNetworkId(it.video)
    if (tmgUserNetworkId == null) {
        Observable.just(Option.empty())
    } else {
        // Each repository emission is wrapped via SubscriberSettingsOption to match the empty
        // branch's type.
        subscriptionsRepository.settings(tmgUserNetworkId)
                .map(SubscriberSettingsOption)
    }
})
