package io.wondrous.sns.data.model.claimcode

/**
 * One product a claimed code awards: its [name], the [amount] of [currency] and the image [url].
 */
data class ClaimCodeAward(
    val name: String,
    val amount: Long,
    val currency: String,
    val url: String?
)
