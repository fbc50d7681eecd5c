/*
 * Keeps a RecyclerView adapter's items in one mutable list and tells the adapter of each change.
 * Appends and single removals send range notifications, while replacing the whole list sends a
 * full refresh and then calls the registered listeners. Only submitList reaches those listeners.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.androidx.recyclerview.AdapterDelegateAdapter.ListListener
import java.util.Collections

class SimpleAdapterDelegate<T>(private val adapter: RecyclerView.Adapter<*>) :
  AdapterDelegateAdapter<T> {

  private val currentList = mutableListOf<T>()
  /**
   * Live read-only view over currentList, so callers of getItems see later appends and removals
   * but cannot mutate the list.
   */
  private var readOnlyList: List<T> = Collections.unmodifiableList(currentList)
  private val listeners = mutableListOf<ListListener<T>>()

  override fun getItems(): List<T> = readOnlyList

  override fun getItemCount(): Int = currentList.size

  override fun addListener(listener: ListListener<T>) {
    listeners.add(listener)
  }

  override fun removeListener(listener: ListListener<T>) {
    listeners.remove(listener)
  }

  override fun addItems(list: List<T>) {
    val previousItemCount = currentList.size
    currentList.addAll(list)
    // The inserted range starts at the old end: with 3 items, adding 2 notifies start 3 and count
    // 2.
    adapter.notifyItemRangeInserted(previousItemCount, list.size)
  }

  override fun getItem(position: Int): T {
    return currentList[position]
  }

  override fun removeItem(position: Int, callback: Runnable?): T {
    // A bad position throws here, before any notification. The callback runs only after the
    // adapter has been told of the removal.
    val item = currentList.removeAt(position)
    adapter.notifyItemRemoved(position)
    callback?.run()
    return item
  }

  override fun submitList(list: List<T>?) {
    // This copy is needed because currentList is cleared and refilled in place. Listeners get the
    // copy as the old list and the argument, with null as empty, as the new one.
    val old = currentList.toList()
    currentList.clear()
    list?.let(currentList::addAll)
    readOnlyList = Collections.unmodifiableList(currentList)
    adapter.notifyDataSetChanged()
    for (listener in listeners) {
      listener.onCurrentListChanged(old, list.orEmpty())
    }
  }

  override fun onDestroy() {
    // Clears the items without telling the adapter or the listeners.
    currentList.clear()
  }

  companion object {
    /**
     * Creates a factory for [AdapterDelegateAdapter]s that use a [RecyclerView.Adapter] to
     * perform UI updates and a list to store the data.
     */
    @JvmStatic
    fun <T, VH : RecyclerView.ViewHolder> createFactory() = object : AdapterDelegateAdapter.Factory<T, VH> {
      override fun create(adapter: RecyclerView.Adapter<*>): AdapterDelegateAdapter<T> {
        return SimpleAdapterDelegate(adapter)
      }
    }
  }
}
