package io.wondrous.sns.data.model.promotion

/**
 * Where the user stands in a promotion.
 */
enum class PromotionStatus {
    NOT_ELIGIBLE,
    ELIGIBLE,
    ACTIVE,
    PENDING_COMPLETE,
    COMPLETE
}
