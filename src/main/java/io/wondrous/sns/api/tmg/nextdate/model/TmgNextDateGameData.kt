package io.wondrous.sns.api.tmg.nextdate.model

/**
 * A next-date game as the server gives it: where it is played, whom it looks for (gender, ages,
 * distance), whether it is a blind date and the badges it shows; any of these may be missing.
 */
data class TmgNextDateGameData(
    val gameId: String,
    val lat: Double?,
    val lon: Double?,
    val targetGender: String?,
    val targetAgeFrom: Int?,
    val targetAgeTo: Int?,
    val maxDistanceInKm: Int?,
    val blindDateMode: Boolean?,
    val gameBadges: List<String>?
)
