/*
 * Keeps the item bound to a view holder. Subclasses extend bind and must call super so item stays
 * current.
 */
package com.meetme.util.androidx.recyclerview

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerListViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Null until the first bind.
     */
    var item: T? = null

    @CallSuper
    open fun bind(item: T, position: Int, items: List<Any>) {
        this.item = item
    }

    @CallSuper
    open fun bind(item: T, position: Int, items: List<Any>, payloads: List<Any>) {
        // The payload overload ignores payloads and does a full bind.
        this.bind(item, position, items)
    }
}
