package io.wondrous.sns.profile.source

import io.reactivex.Completable
import io.reactivex.Observable
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.friend.data.FriendRequestAction

/**
 * Where the profile screen and its modules read the shown user's profile from.
 */
interface SnsProfileDataSource {

    fun profile(userId: String): Observable<Profile>

    fun sendFriendRequest(userId: String, action: FriendRequestAction): Completable
}
