/*
 * Holds the tools menu entries for the list, creating a MenuItemViewHolder for each row that
 * reports clicks to the given listener; it can also clear an entry's new marker.
 */
package io.wondrous.sns.livetools.adapter

import android.view.ViewGroup
import app.recycler.ItemAdapter

class LiveToolsMenuListAdapter(menuItems: List<ToolsMenuItem>, private val clickListener: OnMenuItemClickListener) : ItemAdapter(menuItems) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        return MenuItemViewHolder(parent, clickListener)
    }

    fun hideNewLabelView(item: ToolsMenuItem) {
        for (i in 0 until itemCount) {
            // Matches by menu item id rather than by object identity, so every entry with that id
            // is cleared and redrawn.
            if ((getItem(i) as ToolsMenuItem).menuItem.itemId == item.menuItem.itemId) {
                (getItem(i) as ToolsMenuItem).isNew = false
                notifyItemChanged(i)
            }
        }
    }
}
