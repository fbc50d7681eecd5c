package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * An augmented list adapter interface to reuse in custom view adapters implemented using [RecyclerView.Adapter].
 */
interface AdapterDelegateAdapter<T> {
    /**
     * Adapter.ListListener
     */
    interface ListListener<T> {
        /**
         * See [androidx.recyclerview.widget.AsyncListDiffer.ListListener.onCurrentListChanged]
         */
        fun onCurrentListChanged(previousList: List<T>, currentList: List<T>)
    }

    /**
     * Factory for creating [AdapterDelegateAdapter].
     */
    interface Factory<T, VH : RecyclerView.ViewHolder> {
        /**
         * The given adapter receives the change notifications; both implementations wrap it in
         * AdapterListUpdateCallback. It must be the adapter whose rows this delegate holds.
         * DelegateRecyclerListAdapter passes itself, and creates the delegate lazily on first use.
         */
        fun create(adapter: RecyclerView.Adapter<*>): AdapterDelegateAdapter<T>
    }

    /**
     * Method to add a list of items to the existing items in the adapter
     */
    fun addItems(list: List<T>)

    /**
     * Method to add a listener added to internal adapter
     */
    fun addListener(listener: ListListener<T>)

    /**
     * Method to retrieve the item at the specific position
     */
    fun getItem(position: Int): T

    /**
     * Method to retrieve item count in the internal list
     */
    fun getItemCount(): Int

    /**
     * Method to retrieve entire items list from the adapter
     */
    fun getItems(): List<T>

    /**
     * Method to be called on adapters content view onDetachedFromRecyclerView(recyclerView: RecyclerView) to allow
     * clearing any items and listeners
     */
    fun onDestroy()

    /**
     * Method to remove an items at specific position from the adapter
     */
    fun removeItem(position: Int, callback: Runnable? = null): T

    /**
     * Method to remove a [ListListener] from the adapter
     */
    fun removeListener(listener: ListListener<T>)

    /**
     * Method to submit an updated list to update adapters internal list
     */
    fun submitList(list: List<T>?)
}
