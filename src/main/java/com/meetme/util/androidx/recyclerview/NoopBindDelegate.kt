/*
 * Supplies a bind delegate that does nothing, used as the default when an adapter handles binding
 * itself. Each factory create call returns a new instance.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ViewHolder] binding delegation with no active implementation, [onBindViewHolder] is a no-op
 */
class NoopBindDelegate<T, VH: RecyclerView.ViewHolder> : AdapterBindDelegate<T, VH> {
    override fun onBindViewHolder(holder: VH, position: Int) {}
    companion object {
        fun <T, VH : RecyclerView.ViewHolder> createFactory(): AdapterBindDelegate.Factory<T, VH> {
            return object : AdapterBindDelegate.Factory<T, VH> {
                override fun create(adapter: AdapterDelegateAdapter<T>): AdapterBindDelegate<T, VH> {
                    return NoopBindDelegate()
                }
            }
        }
    }
}
