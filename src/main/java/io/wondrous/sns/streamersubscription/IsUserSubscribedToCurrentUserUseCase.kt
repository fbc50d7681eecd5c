package io.wondrous.sns.streamersubscription

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.SnsProfileRepository
import sns.live.subs.data.SubscriberPrivateUser
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option
import javax.inject.Inject

/**
 * Tells whether a user is a subscriber of the current user (the current user is the streamer).
 */
class IsUserSubscribedToCurrentUserUseCase @Inject constructor(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val profileRepository: SnsProfileRepository
) {

    private fun subscriber(tmgUserId: String): Observable<Option<SubscriberPrivateUser>> =
        profileRepository.currentUserId()
            .switchMap { currentUserId -> subscriptionsRepository.getSubscriber(currentUserId, tmgUserId) }

    /**
     * The subscriber record of the user, if the user subscribes to the current user.
     */
    fun execute(tmgUserId: String): Single<Option<SubscriberPrivateUser>> = subscriber(tmgUserId).firstOrError()

    fun isSubscribed(tmgUserId: String): Observable<Boolean> = subscriber(tmgUserId).map { it.isDefined() }

    operator fun invoke(tmgUserId: String): Observable<Boolean> = isSubscribed(tmgUserId)
}
