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
        view.setOnClickListener { a(this, it) }
    }

    override fun removeAllCustomViews() {
        item?.actionView?.detachFromParent()
    }

    companion object {
        /** Row click; a row not bound yet does nothing. */
        @JvmStatic
        fun a(holder: SnsOverflowViewHolder, view: View) {
            holder.item?.let { holder.clickListener.onMenuItemClick(it) }
        }
    }
}
