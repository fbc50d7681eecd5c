package io.wondrous.sns.data.model.nextdate

/**
 * A started next-date game, with the date-night event when one runs.
 */
data class SnsNextDateStartGame(
    val gameId: String,
    val dateNightData: SnsDateNightEventStatus?
)
