package io.wondrous.sns.ui.views.menu

import android.view.Menu

/**
 * Told before a menu is shown, to set up its items.
 */
fun interface OnMenuPrepareListener {

    fun onPrepareMenu(menu: Menu)
}
