/*
 * Defines how a DelegateRecyclerListAdapter binds view holders; a Factory builds each delegate
 * once it has the adapter's list access.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder binding delegate for DelegateRecyclerListAdapter
 */
interface AdapterBindDelegate<T, VH : RecyclerView.ViewHolder> {
    fun onBindViewHolder(holder: VH, position: Int)

    /**
     * The default drops the payloads and does a full bind.
     */
    fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder, position)
    }

    interface Factory<T, VH : RecyclerView.ViewHolder> {
        fun create(adapter: AdapterDelegateAdapter<T>): AdapterBindDelegate<T, VH>
    }
}
