package io.wondrous.sns.data.model

/**
 * Why a product is locked: it can't be bought, or the user's inventory lacks what it requires.
 */
enum class ProductLockReason {
    NOT_PURCHASABLE,
    INVENTORY
}
