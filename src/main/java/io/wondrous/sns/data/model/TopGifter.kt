package io.wondrous.sns.data.model

/**
 * A viewer who sent gifts in a broadcast, with the diamonds those gifts were worth.
 */
data class TopGifter(
    val userDetails: SnsUserDetails,
    val totalDiamonds: Long
) {
    /** The gifter's user object id, as fan messages address them. */
    val objectId: String
        get() = userDetails.objectId

    /** Whether the current user follows the gifter; the fans list sets it when a follow is toggled. */
    var isFollowed: Boolean = false
}
