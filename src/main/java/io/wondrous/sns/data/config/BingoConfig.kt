package io.wondrous.sns.data.config

import sns.anim.scene.data.AnimationMedia

/**
 * The gift bingo section of the live config: whether bingo is on, its icon and tooltip, how its
 * card is kept up to date, and the animations played when a line or the card is completed.
 */
data class BingoConfig(
    val enabled: Boolean,
    val icon: BingoIconConfig,
    val tooltip: Tooltip,
    val cardUpdate: CardUpdate,
    val bingoAchievedAnimation: AnimationMedia,
    val bingoCardCompletedAnimation: AnimationMedia
) {

    data class Tooltip(
        val enabled: Boolean
    )

    /**
     * How long a cached game is used before it is loaded again, and whether sending a gift loads it
     * again.
     */
    data class CardUpdate(
        val cacheSoftTtlInMillis: Long,
        val updateOnSendGiftEnabled: Boolean
    )
}
