package io.wondrous.sns.api.tmg.nextdate.response

/**
 * A started game's id and, when one runs, the Date Night event.
 */
data class TmgStartNextDateResponse(
    val gameId: String,
    val dateNight: TmgDateNightStatusResponse?
)
