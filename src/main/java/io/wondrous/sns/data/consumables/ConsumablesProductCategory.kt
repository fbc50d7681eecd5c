package io.wondrous.sns.data.consumables

/**
 * The kind of product a consumable is read as.
 */
enum class ConsumablesProductCategory {
    ITEM
}
