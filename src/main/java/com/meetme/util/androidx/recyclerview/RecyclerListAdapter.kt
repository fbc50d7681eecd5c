/*
 * Plugs into DelegateRecyclerListAdapter a bind delegate that leaves binding to the holder itself.
 */
package com.meetme.util.androidx.recyclerview

/**
 * A [DelegateRecyclerListAdapter] whose holders bind themselves: each holder is given the item at
 * its position and the whole list.
 */
abstract class RecyclerListAdapter<T : Any, VH : RecyclerListViewHolder<T>>(
    delegateFactory: AdapterDelegateAdapter.Factory<T, VH>
) : DelegateRecyclerListAdapter<T, VH>(delegateFactory, HolderBindDelegate.Factory())

private class HolderBindDelegate<T : Any, VH : RecyclerListViewHolder<T>>(
    private val adapter: AdapterDelegateAdapter<T>
) : AdapterBindDelegate<T, VH> {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Item and list are read from the adapter at bind time, so the holder sees the current
        // contents.
        holder.bind(adapter.getItem(position), position, adapter.getItems())
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        // Passes payloads through so the holder can make a partial update.
        holder.bind(adapter.getItem(position), position, adapter.getItems(), payloads)
    }

    class Factory<T : Any, VH : RecyclerListViewHolder<T>> : AdapterBindDelegate.Factory<T, VH> {
        /**
         * The base class calls this with its own adapter, which gives the delegate its data
         * source.
         */
        override fun create(adapter: AdapterDelegateAdapter<T>): AdapterBindDelegate<T, VH> = HolderBindDelegate(adapter)
    }
}
