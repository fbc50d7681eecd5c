package io.wondrous.sns.profile.source

import io.reactivex.Completable
import io.reactivex.Observable
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.friend.data.FriendRequestAction
import io.wondrous.sns.friend.data.SnsFriendRequestUseCase
import io.wondrous.sns.profile.data.SnsProfileBackfill

/**
 * The profile screen's data source over the TMG profile repository: each profile read goes through
 * the host app's backfill when it gave one, and friend requests go to its friend request use case.
 */
class SnsProfileTmgDataSource(
    private val profileRepository: SnsProfileRepository,
    private val backfill: SnsProfileBackfill?,
    private val friendRequestUseCase: SnsFriendRequestUseCase?
) : SnsProfileDataSource {

    override fun profile(userId: String): Observable<Profile> =
        profileRepository.getProfile(userId)
            .toObservable()
            .map { backfill?.backfill(it) ?: it }

    override fun sendFriendRequest(userId: String, action: FriendRequestAction): Completable =
        friendRequestUseCase?.sendFriendRequest(userId, action)
            ?: Completable.error(UnsupportedOperationException("No friend request use case was given"))
}
