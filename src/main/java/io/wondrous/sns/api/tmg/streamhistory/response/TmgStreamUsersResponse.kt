package io.wondrous.sns.api.tmg.streamhistory.response

import io.wondrous.sns.api.tmg.TmgMetadata
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

/**
 * One page of the users of a past broadcast (its viewers, new fans or gifters), with the cursor of
 * the next page in [metadata]; [User.diamonds] is what a gifter gave in the broadcast.
 */
data class TmgStreamUsersResponse(
    val users: List<User>,
    val metadata: TmgMetadata
) {
    data class User(
        val networkUserId: String,
        val firstName: String?,
        val lastName: String?,
        val images: List<TmgProfilePhoto>?,
        val location: TmgLocation?,
        val diamonds: Long?
    )
}
