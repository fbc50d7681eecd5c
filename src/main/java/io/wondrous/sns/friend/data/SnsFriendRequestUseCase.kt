package io.wondrous.sns.friend.data

import io.reactivex.Completable

/**
 * Sends a friend request for the profile screen; the host app gives one to the profile data
 * source component's builder.
 */
interface SnsFriendRequestUseCase {

    fun sendFriendRequest(userId: String, action: FriendRequestAction): Completable
}
