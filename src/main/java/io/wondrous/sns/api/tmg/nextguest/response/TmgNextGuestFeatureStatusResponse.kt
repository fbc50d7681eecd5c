package io.wondrous.sns.api.tmg.nextguest.response

import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestGameData

/**
 * A broadcast's next-guest game as the server gives it: the game's settings (missing when no game
 * runs), the guest on stage if any, how many wait, and what a client that can't show it does.
 */
data class TmgNextGuestFeatureStatusResponse(
    val gamePreference: TmgNextGuestGameData?,
    val participantInfo: TmgNextGuestContestantData?,
    val queueCount: Int,
    val incompatibleAction: String
)
