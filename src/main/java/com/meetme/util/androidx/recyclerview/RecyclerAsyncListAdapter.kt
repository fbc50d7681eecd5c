package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * [DelegateRecyclerListAdapter] provided with backing adapter of type [AsyncDifferAdapterDelegate]
 *
 * ```
 * // App
 * class ItemAdapter : RecyclerAsyncListAdapter<Item, ItemViewHolder>(ItemDiffCallback()) {
 *   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
 *     return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.your_item_layout, parent, false))
 *   }
 * }
 *
 * // Activity
 * class ItemRecycler : Activity() {
 *   private val adapter = ItemAdapter()
 *   override fun onCreate(bundle: Bundle) {
 *     // Typical adapter view crap
 *     findViewById<RecyclerView>(R.id.test).setAdapter(adapter)
 *     items.observe(this, ::onItemsChanged)
 *   }
 *
 *   private fun onItemsChanged(items: List<Item>) {
 *     adapter.submitList(items)
 *   }
 * }
 * ```
 */
abstract class RecyclerAsyncListAdapter<T, VH : RecyclerView.ViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>,
        bindDelegateFactory: AdapterBindDelegate.Factory<T, VH> = NoopBindDelegate.createFactory()
) : DelegateRecyclerListAdapter<T, VH>(
        delegateFactory = AsyncDifferAdapterDelegate.createFactory(diffCallback),
        bindDelegateFactory = bindDelegateFactory
)
