package io.wondrous.sns.economy.data

/**
 * What a tab of a purchasable menu shows: its products, or an empty state.
 */
sealed class ProductCatalogState {

    object Content : ProductCatalogState()

    /** Empty with the generic message. */
    object EmptyGeneric : ProductCatalogState()

    /** Empty with the message of the tab. */
    class EmptySpecific : ProductCatalogState()
}
