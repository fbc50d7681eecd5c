package io.wondrous.sns.api.tmg.nextguest.model

/**
 * A next-guest game as the server gives it; [allowRepeats] is the server's word for whether a
 * guest may come back, null when it sends none.
 */
data class TmgNextGuestGameData(
    val gameId: String,
    val allowRepeats: String?
)
