/*
 * Binds the tools-menu row that shows the user's own id, taking the text from a MyUserId item. A
 * tap forwards the item to the listener with the MY_USER_ID route and this holder's adapter
 * position.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.recycler.ItemViewHolder
import io.wondrous.sns.toolsmenu.MyUserId
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import sns.core.R

class MyUserIdViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener
) : ItemViewHolder<ToolsMenuItem>(inflater.inflate(R.layout.sns_tools_menu_my_user_id, parent, false)) {

    private val id = itemView.findViewById<TextView>(android.R.id.text2)

    init {
        itemView.setOnClickListener {
            getItem()?.let { item -> clickListener.onItemClicked(item, NavigationRoute.MY_USER_ID, absoluteAdapterPosition) }
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        // Throws ClassCastException if the bound item is not a MyUserId.
        id.text = (item as MyUserId).id
    }
}
