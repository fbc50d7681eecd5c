package io.wondrous.sns.data.model

/**
 * The photos of the two users of an accepted date: the broadcaster's and the contestant's.
 */
data class SnsNextDateAcceptedDateUsers(
    val broadcasterImage: String?,
    val contestantImage: String?
)
