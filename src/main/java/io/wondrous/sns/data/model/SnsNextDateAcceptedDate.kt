package io.wondrous.sns.data.model

/**
 * A date the broadcaster accepted: the photos of both users, and whether it unlocked date night.
 */
data class SnsNextDateAcceptedDate(
    val participants: SnsNextDateAcceptedDateUsers,
    val isDateNightUnlocked: Boolean
)
