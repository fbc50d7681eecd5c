/*
 * Provides a RecyclerView.Adapter whose list operations are all forwarded to a delegate built by
 * delegateFactory. Binding is forwarded to a delegate built by bindDelegateFactory. Both delegates
 * are created lazily on first use, receiving this adapter. Subclasses supply only view-holder
 * creation and, optionally, their own binding.
 */
package com.meetme.util.androidx.recyclerview

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerListAdapter which composes the [AdapterDelegateAdapter] provided during construction to provide
 * the list management.  A default list to use is [RecyclerAsyncListAdapter]
 */
abstract class DelegateRecyclerListAdapter<T, VH : RecyclerView.ViewHolder>(
        private val delegateFactory: AdapterDelegateAdapter.Factory<T, VH>,
        private val bindDelegateFactory: AdapterBindDelegate.Factory<T, VH> = NoopBindDelegate.createFactory()
) : RecyclerView.Adapter<VH>(), AdapterDelegateAdapter<T> {
    /**
     * Lazy creation avoids handing `this` to the factory while the constructor is still running.
     */
    private val delegate by lazy { delegateFactory.create(this) }
    /**
     * The bind delegate receives this adapter as its AdapterDelegateAdapter, so it can read items
     * through the list delegate.
     */
    private val bindDelegate by lazy { bindDelegateFactory.create(this) }

    override fun addItems(list: List<T>) {
        delegate.addItems(list)
    }

    override fun addListener(listener: AdapterDelegateAdapter.ListListener<T>) {
        delegate.addListener(listener)
    }

    override fun getItem(position: Int): T {
        return delegate.getItem(position)
    }

    override fun getItemCount(): Int {
        return delegate.getItemCount()
    }

    override fun getItems(): List<T> {
        return delegate.getItems()
    }

    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int) {
        bindDelegate.onBindViewHolder(holder, position)
    }

    /**
     * RecyclerView calls this overload, which goes straight to the bind delegate rather than
     * through the two-argument method above.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        bindDelegate.onBindViewHolder(holder, position, payloads)
    }

    override fun onDestroy() {
        delegate.onDestroy()
    }

    override fun removeItem(position: Int, callback: Runnable?): T {
        return delegate.removeItem(position, callback)
    }

    override fun removeListener(listener: AdapterDelegateAdapter.ListListener<T>) {
        delegate.removeListener(listener)
    }

    override fun submitList(list: List<T>?) {
        delegate.submitList(list)
    }
}
