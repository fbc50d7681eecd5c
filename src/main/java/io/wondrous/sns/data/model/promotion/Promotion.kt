package io.wondrous.sns.data.model.promotion

/**
 * The user's promotion: its [status], the [amount] it awards and the least streaming time
 * ([minDuration]) it requires.
 */
data class Promotion(
    val status: PromotionStatus,
    val amount: Int,
    val minDuration: Long
)
