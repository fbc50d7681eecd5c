package io.wondrous.sns.data.model.payments

/**
 * The store SKUs a product may be sold under: one fixed SKU or a numbered range of them.
 */
interface StoreSku {

    fun skus(): Sequence<String>
}
