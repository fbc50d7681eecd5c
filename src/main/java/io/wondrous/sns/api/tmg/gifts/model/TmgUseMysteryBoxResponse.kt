package io.wondrous.sns.api.tmg.gifts.model

/**
 * The product option an opened mystery box gave.
 */
data class TmgUseMysteryBoxResponse(
    val optionId: String
)
