/*
 * Binds a generic tools-menu row from a GenericItem: the title and icon from resource ids, plus a
 * quantity badge. The class is open and takes the view as a parameter, so a subclass can supply a
 * different layout. That layout must contain the text1, icon and text2 ids. A tap forwards the
 * item with the item's own navigation route.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.recycler.ItemViewHolder
import io.wondrous.sns.toolsmenu.GenericItem
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import sns.core.R

open class GenericItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener,
    view: View = inflater.inflate(R.layout.sns_tools_menu_generic_item_view, parent, false)
) : ItemViewHolder<ToolsMenuItem>(view) {

    private val nameView = itemView.findViewById<TextView>(android.R.id.text1)
    private val imageView = itemView.findViewById<ImageView>(android.R.id.icon)
    private val quantityView = itemView.findViewById<TextView>(android.R.id.text2)

    init {
        itemView.setOnClickListener {
            (getItem() as? GenericItem)?.let { item ->
                clickListener.onItemClicked(item, item.navigationRoute, absoluteAdapterPosition)
            }
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        val genericItem = item as GenericItem
        nameView.text = itemView.context.resources.getText(genericItem.titleStringResource)
        imageView.setImageResource(genericItem.iconDrawableResource)
        quantityView.text = genericItem.quantity.toString()
        // A quantity of zero or less hides the badge. For example, 3 shows "3" and 0 hides the
        // text.
        quantityView.visibility = if (genericItem.quantity > 0) View.VISIBLE else View.GONE
    }
}
