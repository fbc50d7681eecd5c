package io.wondrous.sns.profile.modular.modules.addfriend

/**
 * What the add-friend button of a profile shows.
 */
enum class FriendStateUi {
    Hide,
    AddFriend,
    FriendRequestSent,
    YoureFriends,
    FriendRequestError
}
