/*
 * Lays out consumable products as pages of a grid, three columns by two rows. The base
 * ProductPagerAdapter receives the column count and the page size. createAdapter builds a fresh
 * PurchaseConsumablesProductAdapter for whatever product list it is given. Every such adapter
 * shares the pager's image loader and the single click listener passed to the constructor.
 */
package io.wondrous.sns.consumables.purchase

import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductPagerAdapter

internal class PurchaseConsumablesPagerAdapter: ProductPagerAdapter<ConsumablesProduct> {

    private val onProductClickListener: OnProductClickListener<ConsumablesProduct>

    constructor(
        products: List<ConsumablesProduct>,
        imageLoader: ImageLoader,
        onProductClickListener: OnProductClickListener<ConsumablesProduct>
    ): super(products, imageLoader, NUM_COLUMNS, ITEMS_PER_PAGE) {
        this.onProductClickListener = onProductClickListener
    }

    override fun createAdapter(products: List<ConsumablesProduct>, pagePosition: Int): RecyclerView.Adapter<*> {
        val adapter = PurchaseConsumablesProductAdapter(imageLoader, onProductClickListener)
        adapter.submitList(products)
        return adapter
    }

    private companion object {
        const val NUM_COLUMNS = 3
        const val NUM_ROWS = 2
        /**
         * Six products per page: 3 columns × 2 rows.
         */
        const val ITEMS_PER_PAGE = NUM_COLUMNS * NUM_ROWS
    }
}
