package io.wondrous.sns.livetools.adapter

/**
 * Told when a row of the live tools menu is clicked.
 */
interface OnMenuItemClickListener {
    fun onItemClicked(item: ToolsMenuItem)
}
