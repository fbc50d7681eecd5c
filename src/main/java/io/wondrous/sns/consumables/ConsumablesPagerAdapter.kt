/*
 * Splits a consumables product list into pages through the base ProductPagerAdapter. Each call to
 * createAdapter builds a new ConsumablesProductAdapter from the products it is handed and routes
 * clicks to the shared listener. Each page's RecyclerView also gets spacing added between its grid
 * cells.
 */
package io.wondrous.sns.consumables

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductPagerAdapter
import decoration.SpacingItemDecoration
import sns.core.R

internal class ConsumablesPagerAdapter(
    products: MutableList<out ConsumablesProduct>,
    columnCount: Int,
    itemsPerPage: Int,
    imageLoader: ImageLoader,
    private val onProductClickListener: OnProductClickListener<ConsumablesProduct>
) : ProductPagerAdapter<ConsumablesProduct>(products, imageLoader, columnCount, itemsPerPage) {

    override fun createAdapter(
        products: MutableList<out ConsumablesProduct>,
        pagePosition: Int
    ): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return ConsumablesProductAdapter(imageLoader, onProductClickListener)
            .also {
                it.submitList(products)
            }
    }

    override fun onRecyclerViewCreated(context: Context, recyclerView: RecyclerView, position: Int) {
        // The base setup runs first, and the decoration is added after it, on top of the list the
        // base class prepared.
        super.onRecyclerViewCreated(context, recyclerView, position)

        // One dimension supplies both spacing values passed to the decoration, together with the
        // column count this adapter was built with.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sns_gift_menu_decoration_space)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                false,
                false,
                spacing,
                columnCount
            )
        )
    }
}
