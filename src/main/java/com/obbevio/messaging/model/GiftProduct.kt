package com.obbevio.messaging.model

import io.wondrous.sns.data.economy.CurrencyAmount

/**
 * A gift sent in a chat: the media that plays when it is sent and what it is worth.
 */
data class GiftProduct(
    val id: String,
    val imageUrl: String?,
    val lottieUrl: String?,
    val soundUrl: String?,
    val exchangeValue: CurrencyAmount
)
