package io.wondrous.sns.data.model

/**
 * A user met in a next-date game.
 */
data class SnsDateUser(
    val id: String,
    val fullName: String,
    val profilePhoto: String?,
    val age: Int?,
    val location: SnsLocation,
    val gender: Gender?
) {
    val userId: String get() = id

    val networkUserId: String get() = id

    val photo: String? get() = profilePhoto
}
