/*
 * Each call builds a stream of subscriber settings that follows the model's params updates.
 * Through switchMap, a new params update drops the previous settings lookup, so only the latest
 * params' settings are emitted.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable

import sns.live.subs.data.SubscriberSettings
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option

internal class SubscriptionSettingsStream(
        private val model: MiniProfileViewModel,
        private val subscriptionsRepository: SubscriptionsRepository
) : Function0<Observable<Option<SubscriberSettings>>> by ({
    model.paramsUpdates.switchMap(SubscriptionSettingsMapper(subscriptionsRepository))
})
