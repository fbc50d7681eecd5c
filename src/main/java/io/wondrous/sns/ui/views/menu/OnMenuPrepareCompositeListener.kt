/*
 * Forwards one menu-prepare callback to every registered listener in the order they were added; a
 * listener added twice is kept once.
 */
package io.wondrous.sns.ui.views.menu

import android.view.Menu

class OnMenuPrepareCompositeListener : OnMenuPrepareListener {
    private val listeners: MutableSet<OnMenuPrepareListener> = mutableSetOf()

    fun add(listener: OnMenuPrepareListener) {
        listeners += listener
    }

    fun clear() {
        listeners.clear()
    }

    override fun onPrepareMenu(menu: Menu) {
        // Unlike the click composite, nothing stops the loop early, because onPrepareMenu returns
        // no result.
        listeners.forEach { listener ->
            listener.onPrepareMenu(menu)
        }
    }

    fun remove(listener: OnMenuPrepareListener) {
        listeners -= listener
    }
}
