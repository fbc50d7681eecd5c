package io.wondrous.sns.data.model

/**
 * A fan on a streamer's leaderboard, with the diamonds they gave.
 */
data class Gifter(
    val user: User,
    val diamonds: Long
) {
    data class User(
        val userId: String,
        val firstName: String?,
        val lastName: String?,
        val profileImages: List<ProfilePhoto>
    ) {
        fun displayName(): String = Profiles.formatFullName(firstName, lastName)
    }
}
