package io.wondrous.sns.api.tmg.promotion.model

/**
 * A user's standing in a promotion: its status, the award and what earning it requires.
 */
data class TmgPromotionInfoResponse(
    val status: String,
    val award: Award?,
    val requirements: List<Requirement>?
) {
    data class Award(
        val amount: Int
    )

    data class Requirement(
        val minimumDuration: Long
    )
}
