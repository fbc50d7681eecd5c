package com.lantabex.ads.inline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Mirrors the notifications of the [contentAdapter] onto the [adAdapter], shifting each indexed
 * notification around the ad positions given by [adPositioning].
 */
open class InlineAdDataObserverBridge(
    val contentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val adAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val adPositioning: InlineAdPositioning
) : RecyclerView.AdapterDataObserver() {

    /**
     * Ad rows inside the changed content range are skipped, so only content rows are reported as
     * changed and the change is split into runs between ads.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        val existingAdsBeforeChange = adPositioning.getAdIndexesForContentRange(0, positionStart)
        val existingAdsInChanged =
            adPositioning.getAdIndexesForContentRange(positionStart, positionStart + itemCount - 1)

        // The adapter position of the first changed row is the content position plus the ads
        // before it. For example, content position 2 with one ad before it becomes adapter
        // position 3.
        var adapterItemPosition = positionStart + existingAdsBeforeChange.size
        var consumed = 0
        for (changedRangeAdIndex in existingAdsInChanged) {
            // This is the number of content rows between the current position and the ad. The +1
            // below steps over the ad row itself.
            val size = changedRangeAdIndex - adapterItemPosition
            adAdapter.notifyItemRangeChanged(adapterItemPosition, size)
            consumed += size
            adapterItemPosition = changedRangeAdIndex + 1
        }

        // This is the run after the last ad. It covers whatever part of itemCount the runs before
        // ads did not use.
        adAdapter.notifyItemRangeChanged(
            adapterItemPosition,
            itemCount - consumed
        )
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // The ad adapter's count is read before it recomputes its ad indexes, so this is the ad
        // count for the previous content.
        val virtualAdsBeforeChange = adAdapter.itemCount - contentAdapter.itemCount
        val excludedAdIndexes = HashSet<Int>()

        // New contentAdapter.itemCount.
        val newContentItemCount = contentAdapter.itemCount

        // Previous contentAdapter.itemCount.
        val oldContentItemCount = newContentItemCount - itemCount

        // Ads already placed for the previous content count are not inserted again.
        if (oldContentItemCount == adPositioning.firstAdIndex) {
            excludedAdIndexes.add(adPositioning.firstAdIndex)
        } else {
            val multipleAdsRange = adPositioning.getAdIndexesForContentRange(
                0,
                oldContentItemCount - 1
            )
            for (multipleAdIndex in multipleAdsRange) {
                excludedAdIndexes.add(multipleAdIndex)
            }
        }

        val existingAdsBeforeInsert = adPositioning.getAdIndexesForContentRange(0, positionStart)
        val existingAdsInserted = adPositioning.getAdIndexesForContentRange(
            positionStart, positionStart + itemCount - 1
        )
        var existingAdsAfterInsert = adPositioning.getAdIndexesForContentRange(
            positionStart + itemCount - 1, newContentItemCount - 1
        )

        // If exactly one ad of the ad adapter is not accounted for, the first ad position is
        // also notified after the inserted range.
        val totalAdsSeen = existingAdsBeforeInsert.size + existingAdsInserted.size
        if (virtualAdsBeforeChange - totalAdsSeen == 1) {
            existingAdsAfterInsert = existingAdsAfterInsert + adPositioning.firstAdIndex
        }

        var contentAdapterGlobalIndex = positionStart + existingAdsBeforeInsert.size
        var changesConsumed = 0

        // Place remaining existing ads before inserted position items.
        val lastExistingIndex = existingAdsBeforeInsert.lastOrNull()
        if (lastExistingIndex != null && !excludedAdIndexes.contains(lastExistingIndex)) {
            adAdapter.notifyItemInserted(lastExistingIndex)
        }

        // Place inserted items & change in invalid indexes.
        var accountingForExcluded = 0
        // An excluded ad inside the inserted range already exists, so it splits the insertion into
        // two runs. A new ad is counted in accountingForExcluded and added to the next run as an
        // inserted row.
        for (i in existingAdsInserted) {
            if (excludedAdIndexes.contains(i)) {
                val size = i - contentAdapterGlobalIndex
                adAdapter.notifyItemRangeInserted(
                    contentAdapterGlobalIndex, accountingForExcluded + size
                )
                accountingForExcluded = 0
                contentAdapterGlobalIndex += size
                changesConsumed += size
                // This steps past the existing ad row, which is not part of any inserted run.
                contentAdapterGlobalIndex++
            } else {
                accountingForExcluded++
            }
        }

        adAdapter.notifyItemRangeInserted(
            contentAdapterGlobalIndex, (itemCount - changesConsumed) + accountingForExcluded
        )

        // Place after ad items.
        for (i in existingAdsAfterInsert) {
            if (!excludedAdIndexes.contains(i)) {
                adAdapter.notifyItemInserted(i)
            }
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // The remove and insert calls go through the overridable methods, so a subclass's index
        // refresh runs between them.
        onItemRangeRemoved(fromPosition, itemCount)
        onItemRangeInserted(toPosition, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        // Current contentAdapter.itemCount.
        val newContentAdapterCount = contentAdapter.itemCount
        // Previous contentAdapter.itemCount value that this observer was probably called for.
        val oldContentAdapterCount = newContentAdapterCount + itemCount

        val excludedAdIndexes = HashSet<Int>()

        // Ads placed for the previous content count.
        if (oldContentAdapterCount == adPositioning.firstAdIndex) {
            excludedAdIndexes.add(adPositioning.firstAdIndex)
        } else {
            val multipleAdsRange = adPositioning.getAdIndexesForContentRange(
                0,
                oldContentAdapterCount - 1
            )
            for (multipleAdIndex in multipleAdsRange) {
                excludedAdIndexes.add(multipleAdIndex)
            }
        }

        // This class needs to mimic the previous content adapter data-set temporarily for it to
        // invoke this.
        val fakePreviousContentAdapter = VirtualAdapter(newContentAdapterCount + itemCount)
        // This adapter counts the previous content rows plus the ad that followed the last of
        // them, if any (the first ad, when the previous content ended at it), which no content
        // range holds.
        val fakeAdAdapter = VirtualAdapter(fakePreviousContentAdapter.itemCount +
                adPositioning.allAdIndexes(oldContentAdapterCount).size -
                adPositioning.getAdIndexesForContentRange(-1, oldContentAdapterCount - 1).size)

        // Forward the virtual insertions to the adAdapter as removals.
        fakeAdAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // An insertion into the replayed old data set equals a removal from the current
                // one, at the same adapter positions.
                adAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
        })

        // Replay the removed range as an insertion into the previous data-set.
        val bridge = InlineAdDataObserverBridge(fakePreviousContentAdapter, fakeAdAdapter, adPositioning)
        // The nested bridge reads its counts from the virtual adapters, so its "new" content count
        // is the count before the removal.
        bridge.onItemRangeInserted(positionStart, itemCount)
    }

    /**
     * This adapter only supplies a count and carries notifications. It is never attached to a
     * RecyclerView, so creating or binding a view holder throws.
     */
    class VirtualAdapter(
        private val virtualCount: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return virtualCount
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            throw RuntimeException("Adapter is virtual-only, and should never create a ViewHolder.")
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            throw RuntimeException("Adapter is virtual-only, and should never bind a ViewHolder.")
        }
    }
}
