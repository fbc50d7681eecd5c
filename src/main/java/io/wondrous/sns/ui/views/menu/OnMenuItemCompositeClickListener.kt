/*
 * Fans one menu item click out to a set of registered listeners, so several handlers can share a
 * single OnMenuItemClickListener slot on an item.
 */
package io.wondrous.sns.ui.views.menu

import android.view.MenuItem
import android.view.MenuItem.OnMenuItemClickListener

class OnMenuItemCompositeClickListener : OnMenuItemClickListener {
    /**
     * Set semantics: adding the same listener twice keeps one entry; mutableSetOf keeps insertion
     * order.
     */
    private val listeners: MutableSet<OnMenuItemClickListener> = mutableSetOf()

    fun add(listener: OnMenuItemClickListener) {
        listeners += listener
    }

    fun clear() {
        listeners.clear()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // any stops at the first listener that returns true, so later listeners are skipped; with
        // no listeners the click is reported unhandled.
        return listeners.any {
            it.onMenuItemClick(item)
        }
    }

    fun remove(listener: OnMenuItemClickListener) {
        listeners -= listener
    }
}
