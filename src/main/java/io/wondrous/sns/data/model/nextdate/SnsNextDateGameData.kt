package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.model.Gender

/**
 * A next-date game as it starts: where it is played and whom it looks for (gender, ages,
 * distance), whether it is a blind date, and the badges the game shows.
 */
data class SnsNextDateGameData(
    val gameId: String,
    val lat: Double?,
    val lon: Double?,
    val genderCriteria: Gender?,
    val ageFrom: Int?,
    val ageTo: Int?,
    val maxDistanceInKm: Int?,
    val blindDateMode: Boolean,
    val gameBadges: List<String>
)
