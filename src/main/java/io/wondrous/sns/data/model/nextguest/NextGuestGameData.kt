package io.wondrous.sns.data.model.nextguest

/**
 * The settings of one running next-guest game, identified by gameId.
 */
data class NextGuestGameData(val gameId: String,
                             val allowRepeats: NextGuestAllowRepeats)
