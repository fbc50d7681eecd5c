/*
 * Implements the list contract over a plain list held in this delegate. Each change computes a
 * DiffUtil diff synchronously on the calling thread, using a Callback built by diffCallbackFactory
 * for the old and new lists. It then swaps in the new list and dispatches the updates to the
 * adapter. Registered listeners are notified last. Every mutation goes through submitList, so
 * reads reflect a change as soon as that call returns.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

/**
 * Implementation of AdapterDelegateAdapter based off of DiffUtil
 */
class DiffUtilAdapterDelegate<T, VH: RecyclerView.ViewHolder>(
        private val diffCallbackFactory: DiffUtilAdapterDelegate.DiffCallbackFactory<T>,
        private val adapter: RecyclerView.Adapter<*>
) : AdapterDelegateAdapter<T> {
    companion object {
        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> createFactory(diffCallbackFactory: DiffCallbackFactory<T>): AdapterDelegateAdapter.Factory<T, VH> {
            return object : AdapterDelegateAdapter.Factory<T, VH> {
                override fun create(adapter: RecyclerView.Adapter<*>): AdapterDelegateAdapter<T> {
                    return DiffUtilAdapterDelegate<T, VH>(diffCallbackFactory, adapter)
                }
            }
        }
    }

    /**
     * Builds a fresh DiffUtil.Callback for each old/new list pair compared.
     */
    interface DiffCallbackFactory<T> {
        fun create(oldList: List<T>, newList: List<T>): DiffUtil.Callback
    }

    private var items: List<T> = emptyList()
    private val listeners = ArrayList<AdapterDelegateAdapter.ListListener<T>>()

    override fun addItems(list: List<T>) {
        submitList(this.items + list)
    }
    override fun addListener(listener: AdapterDelegateAdapter.ListListener<T>) {
        listeners.add(listener)
    }
    override fun getItem(position: Int): T {
        return items[position]
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItems(): List<T> {
        return items
    }

    override fun onDestroy() {
        // Noop
    }

    /**
     * `items - removed` drops the first element equal to removed, not necessarily the one at
     * position. For [a, b, a] with position 2, the result is [b, a]. The callback runs
     * synchronously after the adapter has been notified.
     */
    override fun removeItem(position: Int, callback: Runnable?): T {
        val removed = items[position]
        submitList(items - removed)
        callback?.run()
        return removed
    }

    override fun removeListener(listener: AdapterDelegateAdapter.ListListener<T>) {
        listeners.remove(listener)
    }

    override fun submitList(list: List<T>?) {
        val previousList = this.items
        // A null list is treated as empty for both the diff and the stored list.
        val result = DiffUtil.calculateDiff(diffCallbackFactory.create(this.items, list ?: emptyList()))
        // Assigned before dispatch so the adapter's getItemCount reports the new size while notify
        // calls run.
        this.items = list ?: emptyList()
        result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        this.listeners.forEach {
            it.onCurrentListChanged(previousList, this.items)
        }
    }
}
