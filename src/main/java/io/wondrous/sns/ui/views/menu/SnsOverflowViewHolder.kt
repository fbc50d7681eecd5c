package io.wondrous.sns.ui.views.menu

import android.view.MenuItem
import android.view.View

/**
 * A row of the overflow menu: a tap on it runs the menu item's click listener.
 */
class SnsOverflowViewHolder(
    view: View,
    private val clickListener: MenuItem.OnMenuItemClickListener
) : AbsSnsOverflowViewHolder(view) {

    init {
        view.setOnClickListener { onRowClick() }
    }

    override fun removeAllCustomViews() {
        item?.actionView?.detachFromParent()
    }

    /** Row click; a row not bound yet does nothing. */
    fun onRowClick() {
        item?.let { clickListener.onMenuItemClick(it) }
    }
}
