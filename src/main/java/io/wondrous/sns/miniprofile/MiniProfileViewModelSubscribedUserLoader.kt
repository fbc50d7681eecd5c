/*
 * Maps a user id and broadcaster id pair to a stream of that user's subscriber record, read from
 * the subscriptions repository.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import sns.live.subs.data.SubscriberPrivateUser
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option

internal class MiniProfileViewModelSubscribedUserLoader(private val subscriptionsRepository: SubscriptionsRepository) : (
    Pair<String?, String?>
) -> ObservableSource<Option<SubscriberPrivateUser>> {
    override fun invoke(
        pair: Pair<String?, String?>
    ): ObservableSource<Option<SubscriberPrivateUser>> {
        val (userId, broadcasterId) = pair
        // A null user id emits one empty option and skips the repository; the broadcaster id is
        // passed on even when it is null.
        return if (userId == null) {
            Observable.just(Option.empty())
        } else subscriptionsRepository.getSubscriber(userId, broadcasterId)
    }
}
