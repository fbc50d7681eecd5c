package io.wondrous.sns.livetools.adapter

import android.view.MenuItem

/**
 * One row of the live tools menu: the menu item it shows and whether it carries the "new" label.
 */
class ToolsMenuItem(val menuItem: MenuItem, var isNew: Boolean)
