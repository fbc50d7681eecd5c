package io.wondrous.sns.api.tmg.nextguest.response

/**
 * The id of a started next-guest game.
 */
data class TmgStartNextGuestResponse(val gameId: String)
