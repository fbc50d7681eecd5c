package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.gifts.GiftSource

/**
 * What a gift message awards: the gift catalog ([source]) the gift was sent from.
 */
data class SnsGiftAward(
    val source: GiftSource
)
