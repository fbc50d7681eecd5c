package io.wondrous.sns.api.tmg.nextdate.response

import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData

/**
 * The next-date game of a broadcast: the game, the Date Night event, the contestant on stage, the
 * queue length and what a client that can't join should do.
 */
data class TmgNextDateGameStatusResponse(
    val nextDateGame: TmgNextDateGameData,
    val dateNightEvent: TmgDateNightStatusResponse?,
    val participantInfo: TmgNextDateContestantData?,
    val queueCount: Int,
    val incompatibleAction: String?
)
