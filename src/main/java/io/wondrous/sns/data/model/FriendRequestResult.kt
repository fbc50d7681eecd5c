/*
 * Holds the friend state from a friend request, which is null when absent.
 */
package io.wondrous.sns.data.model

class FriendRequestResult @JvmOverloads constructor(
    val friendState: FriendState? = null
)
