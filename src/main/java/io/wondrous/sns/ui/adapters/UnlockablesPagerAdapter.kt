/*
 * Builds each page's unlockables adapter and keeps the pick and the downloading set itself, so
 * that a page created later starts with the current state. Changes to the pick or to downloads go
 * to every page adapter made so far.
 */
package io.wondrous.sns.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.ui.TooltipHelper
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.UnlockableProduct

/**
 * Pages of unlockables (face masks, backgrounds): the first page leads with the action that clears
 * the pick ([onClearClicked]); every page marks the picked product and the ones downloading, and
 * shows its hints' tooltips through [tooltipHelper].
 */
class UnlockablesPagerAdapter(
    private val clickListener: OnProductClickListener<UnlockableProduct>,
    private val onClearClicked: () -> Unit,
    products: List<UnlockableProduct>,
    imageLoader: ImageLoader,
    columnCount: Int,
    itemsPerPage: Int,
    private val tooltipHelper: TooltipHelper
) : ProductPagerAdapter<UnlockableProduct>(products, imageLoader, columnCount, itemsPerPage) {

    /**
     * Keyed by page position; when a page is created again, its entry is replaced by the new
     * adapter.
     */
    private val pageAdapters = mutableMapOf<Int, UnlockablesProductAdapter<UnlockableProduct>>()
    private var selected: UnlockableProduct? = null
    private val downloading = mutableSetOf<UnlockableProduct>()

    override fun createAdapter(products: List<out UnlockableProduct>, pagePosition: Int): RecyclerView.Adapter<*> {
        // The cast requires the loader passed in to be an SnsImageLoader.
        val loader = imageLoader as SnsImageLoader
        val adapter = if (pagePosition == 0) {
            // Only page 0 gets the action adapter, so the clear action appears once, ahead of the
            // first products.
            UnlockablesActionAdapter(clickListener, loader, Runnable { onClearClicked() })
        } else {
            UnlockablesProductAdapter(clickListener, loader)
        }
        adapter.tooltipHelper = tooltipHelper
        // A new page starts with the current pick and the products still downloading.
        adapter.selectedProduct = selected
        adapter.downloadingProducts.addAll(downloading)
        adapter.submitList(products)
        pageAdapters[pagePosition] = adapter
        return adapter
    }

    override fun setSelected(product: UnlockableProduct?) {
        selected = product
        pageAdapters.values.forEach { it.setSelected(product) }
    }

    override fun updateDownloadingStateForProduct(product: UnlockableProduct, downloading: Boolean) {
        // The set is kept up to date so pages created later show the same state.
        if (downloading) this.downloading.add(product) else this.downloading.remove(product)
        pageAdapters.values.forEach { it.updateDownloadingStateForProduct(product, downloading) }
    }
}
