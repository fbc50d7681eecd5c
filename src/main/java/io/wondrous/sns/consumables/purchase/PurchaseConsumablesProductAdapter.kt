/*
 * Renders consumable products as grid items and reports taps on them. Each holder inflates
 * sns_purchase_consumables_item. Its click listener forwards the item currently bound to that
 * holder to the shared OnProductClickListener, so one listener serves every row.
 */
package io.wondrous.sns.consumables.purchase

import android.view.View
import android.view.ViewGroup
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductAdapter
import sns.core.R

internal class PurchaseConsumablesProductAdapter(
    imageLoader: ImageLoader,
    private val onProductClickListener: OnProductClickListener<ConsumablesProduct>
) : ProductAdapter<ConsumablesProduct, PurchaseConsumablesProductAdapter.PurchaseConsumablesHolder>(imageLoader) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseConsumablesHolder =
        PurchaseConsumablesHolder(inflateView(R.layout.sns_purchase_consumables_item, parent))

    inner class PurchaseConsumablesHolder(view: View):
        RecyclerListViewHolder<ConsumablesProduct>(view) {

        init {
            itemView.setOnClickListener {
                val product = item
                // A tap on a holder with no bound item is ignored rather than reported.
                if (product != null) {
                    onProductClickListener.onProductClicked(product)
                }
            }
        }
    }
}
