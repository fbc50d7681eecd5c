package io.wondrous.sns.data.challenges.catalog

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.gifts.ProductAward
import io.wondrous.sns.data.model.gifts.ProductRequirements

/**
 * A challenge the user can take: for whom ([group]), the amount that completes it, until when it
 * runs ([endDate], null when open), what it costs and what it awards.
 */
data class Challenge(
    val id: String,
    val productSku: String,
    val name: String,
    val categories: Set<String>,
    val requirements: ProductRequirements,
    val group: ChallengeGroup,
    val completionAmount: Long,
    val endDate: Long?,
    val isOnboarding: Boolean,
    val purchaseCost: CurrencyAmount,
    val exchangeCost: CurrencyAmount,
    val rewardImagePath: String?,
    val price: String,
    val prizeName: String?,
    val isAutoClaim: Boolean,
    val awards: List<ProductAward>
)
