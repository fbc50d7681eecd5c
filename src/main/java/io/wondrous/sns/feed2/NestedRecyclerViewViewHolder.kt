package io.wondrous.sns.feed2

import androidx.recyclerview.widget.RecyclerView

/**
 * A feed row that holds a list of its own: it names the row ([getId]) and gives access to its
 * nested list, so the nested lists can share one view pool.
 */
interface NestedRecyclerViewViewHolder {

    fun getId(): String

    fun getLayoutManager(): RecyclerView.LayoutManager?

    fun getNestedRecyclerView(): RecyclerView

    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool)
}
