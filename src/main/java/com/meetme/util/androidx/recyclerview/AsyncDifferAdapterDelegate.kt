/*
 * Implements the list contract over an AsyncListDiffer. Diffs run on
 * GiftAnimationCallbacks.backgroundExecutor, and results are posted through its
 * mainThreadExecutor. AdapterListUpdateCallback then turns each committed diff into notify calls
 * on the RecyclerView adapter. Every change builds a new list and submits it, so reads such as
 * getItem only see a change after the differ commits it. Listeners are wrapped so the differ's
 * callback type can be used and the wrapper can be found again when removing.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic
import n.GiftAnimationCallbacks

/**
 * Implementation of [AdapterDelegateAdapter] backed by [AsyncListDiffer]
 */
class AsyncDifferAdapterDelegate<T>(
        private val helper: AsyncListDiffer<T>
) : AdapterDelegateAdapter<T> {
    /**
     * create builds a delegate bound to one adapter. createFactory defers that until the adapter
     * exists.
     */
    companion object {
        /**
         * Creates [AsyncDifferAdapterDelegate] and provides it [DiffUtil.ItemCallback] to calculate diff off the main thread
         */
        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> create(adapter: RecyclerView.Adapter<*>, diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferAdapterDelegate<T> {
            val config = AsyncDifferConfig.Builder<T>(diffCallback)
                    .setMainThreadExecutor { runnable -> GiftAnimationCallbacks.mainThreadExecutor.execute(runnable) }
                    .setBackgroundThreadExecutor { runnable -> GiftAnimationCallbacks.backgroundExecutor.execute(runnable) }
                    .build()
            return AsyncDifferAdapterDelegate(AsyncListDiffer<T>(AdapterListUpdateCallback(adapter), config))
        }

        /**
         * Factory for creating [AsyncDifferAdapterDelegate]. Pass to [DelegateRecyclerListAdapter]
         */
        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> createFactory(diffCallback: DiffUtil.ItemCallback<T>): AdapterDelegateAdapter.Factory<T, VH> {
            return object : AdapterDelegateAdapter.Factory<T, VH> {
                override fun create(adapter: RecyclerView.Adapter<*>): AdapterDelegateAdapter<T> {
                    return create<T, VH>(adapter, diffCallback)
                }
            }
        }
    }

    /**
     * Holds the wrappers so removeListener can map a caller's listener back to the instance
     * registered with the differ.
     */
    private val listeners = ArrayList<AsyncListListener<T>>()

    class AsyncListListener<T>(val delegate: AdapterDelegateAdapter.ListListener<T>): AsyncListDiffer.ListListener<T> {
        override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
            delegate.onCurrentListChanged(previousList, currentList)
        }
    }

    override fun addItems(list: List<T>) {
        // The + operator builds a new list, so the differ never sees the same instance as its
        // current list.
        helper.submitList(helper.currentList + list, null)
    }

    override fun addListener(listener: AdapterDelegateAdapter.ListListener<T>) {
        val asyncListener = AsyncListListener<T>(listener)
        listeners.add(asyncListener)
        helper.addListListener(asyncListener)
    }

    /**
     * Reads the committed list, so an item submitted but not yet diffed is not visible, and an
     * out-of-range position throws.
     */
    override fun getItem(position: Int): T {
        return helper.currentList[position]
    }

    override fun getItemCount(): Int {
        return helper.currentList.size
    }

    override fun getItems(): List<T> {
        return helper.currentList
    }

    override fun onDestroy() {}

    override fun removeItem(position: Int, callback: Runnable?): T {
        // The element is dropped by its index, so equal duplicates at other positions stay.
        // The callback runs once AsyncListDiffer commits
        // the new list.
        val removed = helper.currentList[position]
        helper.submitList(helper.currentList.filterIndexed { index, _ -> index != position }, callback)
        return removed
    }

    override fun removeListener(listener: AdapterDelegateAdapter.ListListener<T>) {
        // The match uses equals on the wrapped listener and removes only the first wrapper. A
        // listener added twice needs two calls to remove.
        val asyncListener = listeners.firstOrNull { listener == it.delegate }
        if (asyncListener != null) {
            listeners.remove(asyncListener)
            helper.removeListListener(asyncListener)
        }
    }

    override fun submitList(list: List<T>?) {
        // A null list clears the differ's list, so every item is removed from the adapter.
        helper.submitList(list, null)
    }
}
