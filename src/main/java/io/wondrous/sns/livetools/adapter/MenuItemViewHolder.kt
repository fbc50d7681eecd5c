/*
 * Inflates one tools menu row and fills its title, icon and new label from a ToolsMenuItem; the
 * views are looked up once in init, and a tap forwards the currently bound item to the listener.
 */
package io.wondrous.sns.livetools.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.recycler.ItemViewHolder
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

class MenuItemViewHolder(parent: ViewGroup, private val clickListener: OnMenuItemClickListener) : ItemViewHolder<ToolsMenuItem>(parent.inflate(R.layout.sns_streamer_tools_menu_item_view, false)) {
    private val nameView: TextView
    private val imageView: ImageView
    private val newLabel: TextView
    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        nameView.setText(item.menuItem.title)
        imageView.setImageDrawable(item.menuItem.icon)
        // GONE rather than INVISIBLE, so the label takes no space when the item is not new.
        newLabel.setVisibility(if (item.isNew) View.VISIBLE else View.GONE)
    }

    init {
        nameView = itemView.findViewById(android.R.id.text1)
        imageView = itemView.findViewById(android.R.id.icon)
        newLabel = itemView.findViewById(R.id.sns_tools_new_label)
        itemView.setOnClickListener {
            // Taps that come before any item is bound are ignored.
            val item = item ?: return@setOnClickListener
            clickListener.onItemClicked(item as ToolsMenuItem)
        }
    }
}
