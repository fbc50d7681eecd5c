package io.wondrous.sns.profile.modular.modules.addfriend

import java.io.Serializable

/**
 * The user whose profile shows the "Add Friend" button; travels in the fragment's arguments.
 */
data class SnsProfileAddFriendArgs(val userId: String) : Serializable
