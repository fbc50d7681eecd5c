package com.lantabex.ads.inline

import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerViewUtils
import spans.SpanSizeProvider
import adapters.InlineAdHost

/**
 * An [RecyclerView.Adapter] that's specifically wrapped for the purpose of wrapping an inline
 * advertisement.
 *
 * @param contentAdapter       The [RecyclerView.Adapter] containing your content
 * @param adStartIndex         The index of the first ad
 * @param adInterval           The index step in between each successive ad.
 * @param adCountLimit         The maximum number of ads to display in a RecyclerView
 */
abstract class TmgInlineAdAdapter(
    val contentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val adStartIndex: Int,
    val adInterval: Int,
    val adCountLimit: Int,
    val byRow: Boolean = true,
    val fillRow: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), InlineAdHost, SpanSizeProvider {
    override val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
        get() = contentAdapter

    private var adIndexes: Array<Int> = emptyArray()
    private var adPositioning: InlineAdPositioning? = null
    private var spanSize = 1
    private var bridge: InlineAdDataObserverBridge? = null

    private fun updateAdIndexes() {
        adIndexes = adPositioning?.allAdIndexes(contentAdapter.itemCount) ?: emptyArray()
    }

    /**
     * This assumes adIndexes is ascending, because it stops at the first ad past the position.
     * With ads at 3 and 7, adapter position 5 maps to content position 4. It is only meaningful
     * for non-ad positions.
     */
    private fun getContentAdapterPosition(adAdapterPosition: Int): Int {
        var itemsSeenBeforeAd = 0
        for (index in adIndexes) {
            if (index > adAdapterPosition) {
                return adAdapterPosition - itemsSeenBeforeAd
            }

            itemsSeenBeforeAd++
        }

        return adAdapterPosition - adIndexes.size
    }

    override fun getItemCount(): Int {
        return contentAdapter.itemCount + adIndexes.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position in adIndexes) {
            AD_VIEW_TYPE
        } else {
            contentAdapter.getItemViewType(getContentAdapterPosition(position))
        }
    }

    override fun getSpanSize(position: Int): Int {
        return if (position in adIndexes) {
            // With fillRow, an ad spans the full span count of the RecyclerView.
            if (fillRow) spanSize else 1
        } else {
            val adapter = contentAdapter
            if (adapter is SpanSizeProvider) {
                adapter.getSpanSize(getContentAdapterPosition(position))
            } else 1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Important that this is reset before adPositioning is reset.
        spanSize = RecyclerViewUtils.getSpanCount(recyclerView)

        // Dispose of existing data observer.
        bridge?.let {
            // Unregistering first keeps reattaching from leaving two bridges registered on the
            // content adapter.
            contentAdapter.unregisterAdapterDataObserver(it)
        }

        adPositioning = if (byRow) {
            // With byRow, start and interval are counted in rows. For example, start 2, interval 5
            // and span count 3 give item indexes 6 and 15.
            InlineAdPositioning(adStartIndex * spanSize, adInterval * spanSize, adCountLimit)
        } else {
            InlineAdPositioning(adStartIndex, adInterval, adCountLimit)
        }
        updateAdIndexes()

        adPositioning?.let {
            bridge = DataObserver(contentAdapter, this, it)
        }
        bridge?.let {
            contentAdapter.registerAdapterDataObserver(it)
        }

        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows are not bound here, and the content adapter only sees its own positions.
        if (getItemViewType(position) != AD_VIEW_TYPE) {
            contentAdapter.onBindViewHolder(holder, getContentAdapterPosition(position))
        }
    }

    /**
     * This specific DataObserver is just used to dispatch updates to an AdapterDataObserver
     * to the [tmgAdAdapter] in order to ensure that ads update with the correct index positions.
     *
     * It isn't safe to use this generically,
     *
     * @see [InlineAdDataObserverBridge]
     */
    class DataObserver(
        contentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        val tmgAdAdapter: TmgInlineAdAdapter,
        adPositioning: InlineAdPositioning
    ) : InlineAdDataObserverBridge(contentAdapter, tmgAdAdapter, adPositioning) {
        override fun onChanged() {
            // Indexes are recomputed before the full refresh, so getItemCount reflects the new
            // content.
            tmgAdAdapter.updateAdIndexes()
            tmgAdAdapter.notifyDataSetChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // The bridge must run first, because it relies on the ad count from the old indexes. A
            // range change keeps the count, so it needs no refresh.
            super.onItemRangeInserted(positionStart, itemCount)
            tmgAdAdapter.updateAdIndexes()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            tmgAdAdapter.updateAdIndexes()
        }
    }

    companion object {
        /**
         * This value must not match any view type returned by the content adapter.
         */
        const val AD_VIEW_TYPE = 9999
    }

}
