package io.wondrous.sns.data.consumables

/**
 * Whom a consumable is for, taken from its catalog categories.
 */
enum class ConsumablesProductCategoryType {
    VIEWER,
    STREAMER,
    MYSTERY_BOX,
    KEY,
    NOT_DEFINED
}
